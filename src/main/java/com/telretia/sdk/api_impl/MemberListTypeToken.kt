/*
 * Carries ArrayList<Member> to Gson as a full generic type, which type erasure would otherwise
 * lose.
 */
package com.telretia.sdk.api_impl

import com.google.gson.reflect.TypeToken
import com.telretia.sdk.model.group_update.Member
import java.util.ArrayList

internal class MemberListTypeToken : TypeToken<ArrayList<Member>>()

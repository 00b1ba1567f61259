package com.telretia.sdk.api

import com.telretia.sdk.listener.OnCreateSessionListener
import com.telretia.sdk.listener.OnCreateSessionViaTokenListener
import com.telretia.sdk.listener.OnCreateUserListener
import com.telretia.sdk.listener.OnRegisterFirebaseTokenListener
import com.telretia.sdk.model.InitParam

/**
 * This TelretiaUserManager interface provides the functionalities of User
 */
interface TelretiaUserManager {

    /**
     * This method gets called to create session via credentials
     * @param email
     * @param password
     * @param expiryTime
     * @param listener [OnCreateSessionListener]
     */
    fun createSessionViaCredentials(
        email: String,
        password: String,
        expiryTime: String,
        listener: OnCreateSessionListener)

    /**
     * This method gets called to create session via token
     * @param initParam [InitParam]
     * @param listener [OnCreateSessionViaTokenListener]
     */
    fun createSessionViaToken(
        initParam: InitParam,
        listener: OnCreateSessionViaTokenListener
    )

    /**
     * This method creates User
     * @param name : The name of the User
     * @param email : The Email Address of the User
     * @param password : The Password of the User
     * @param listener [OnCreateUserListener] - Listener for create User callbacks
     */
    fun createUser(
        name: String,
        email: String,
        password: String,
        listener: OnCreateUserListener
    )

    /**
     * This method updates the `FCM Token` registered on server : Which is used for Notification Services
     * @param token
     * @param listener
     */
    fun registerFirebaseToken(token: String, listener: OnRegisterFirebaseTokenListener)

    /**
     * Method used to logout of TelreTia Sdk
     */
    fun logout()

    /**
     * This method checks whether the user is logged in or not
     * @return true if LoggedIn
     */
    fun isLoggedIn(): Boolean
}

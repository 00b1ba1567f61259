/*
 * Stand-in for the app's REST backend at https://service.example/API_V21/ (manage_api ApiClient and
 * the multipart AuthApi/updateUserInfo that EditProfileActivity posts): accounts with OTPs and
 * session tokens, experts and their reviews, the wallet, calls and chats, and content, all kept in
 * memory from the seed. Replies are JSON with string values and a responseCode: "200" done, "0"
 * refused (with the reason), "100" login needed, "201" balance too low, "401" unknown session.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Backend implements StandIns.Handler {
    /**
     * Day/month/two-digit year, then 12-hour time with AM/PM; the English locale keeps the AM/PM
     * markers the same whatever the default locale is.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd/MM/yy h:mm a", Locale.ENGLISH);
    /**
     * Base of every picture URL in replies; profile uploads are kept under the file name that
     * follows it, while expert pictures are only named.
     */
    private static final String UPLOADS = "https://service.example/uploads/";

    /** Ends a request early with the reply it carries. */
    private static final class Stop extends RuntimeException {
        /**
         * The whole reply map, already holding responseCode and responseMessage, sent as is by
         * handle.
         */
        final Map<String, Object> body;

        Stop(Map<String, Object> body) {
            // No message, cause, suppression or stack trace: the exception is only control flow,
            // so the stack is not filled in on every refused request.
            super(null, null, false, false);
            this.body = body;
        }

        /**
         * Builds the standard reply, e.g. new Stop("0", "Invalid OTP") reaches the client as
         * responseCode "0" with that message and HTTP 200.
         */
        Stop(String code, String message) {
            this(reply(code, message));
        }
    }

    /**
     * Kept because categories, pages, languages, specialisations and banners are read from it on
     * every request rather than copied once.
     */
    private final JsonObject seed;
    /**
     * Only the primitive values of the seed's settings, as strings; free_minutes, page_size and
     * min_minutes are parsed where used, so a missing one fails with NumberFormatException.
     */
    private final Map<String, String> settings;
    /**
     * The live tables, each copied from the seed once; users, wallet, calls and reviews grow as
     * requests come in. Wallet rows carry a credit or a debit, and calls holds both calls and
     * chats, told apart by type.
     */
    private final List<Map<String, String>> users, wallet, calls, counsellors, reviews, notifications, coupons, packs;
    /**
     * These start empty and only grow; usedCoupons is what couponProblem checks for one-use
     * coupons.
     */
    private final List<Map<String, String>> usedCoupons = new ArrayList<>(), notifyRequests = new ArrayList<>(),
            messages = new ArrayList<>(), chatErrors = new ArrayList<>();
    /**
     * OTPs are keyed by purpose and target: "verify:", "login:" or "reset:" plus the mobile, or
     * "mobile:" plus user id, ":" and the new number. A new OTP for a key replaces the old one and
     * a passed check removes it. devices maps a guest device id to its push key, last write
     * winning.
     */
    private final Map<String, String> otps = new HashMap<>(), devices = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    /**
     * New user ids and new call and chat ids both draw from this one counter, so a number is
     * handed out once across both.
     */
    private int nextId = 5000;

    /**
     * Every table key must be an array in the seed; a missing one leaves getAsJsonArray null and
     * construction fails with NullPointerException.
     */
    Backend(JsonObject seed) {
        this.seed = seed;
        settings = row(seed.getAsJsonObject("settings"));
        users = rows("users");
        wallet = rows("wallet");
        calls = rows("calls");
        counsellors = rows("counsellors");
        reviews = rows("reviews");
        notifications = rows("notifications");
        coupons = rows("coupons");
        packs = rows("recharge_amounts");
    }

    /**
     * The bytes stored by updateProfile under that file name, or null for any other name.
     */
    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    @Override
    public Object[] handle(StandIns.Req r) {
        // For recharge amounts the last segment is the user id, e.g.
        // "UsersApi/getRechargeAmountsList/5001" gives name "5001", which rechargeAmounts looks
        // up; every other path is routed by its last segment alone, whatever folders precede it.
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        Map<String, Object> body;
        try {
            body = r.path.startsWith("UsersApi/getRechargeAmountsList/") ? rechargeAmounts(name) : call(name, r);
            // null from call means no endpoint matched; this is the only HTTP 404, since refusals
            // travel as Stop.
            if (body == null) return new Object[] {404, reply("404", "No such API: " + r.path)};
        } catch (Stop stop) {
            body = stop.body;
        }
        // Runs after the catch, so refusals from these three endpoints are renamed too, e.g.
        // Stop("0", "No reviews yet") from getCounsReview leaves with responsecode "0" and no
        // responseCode.
        if (name.equals("getCounsReview") || name.equals("getUserTransaction") || name.equals("contact_us")) {
            // these replies are read with lower-case keys (contact_us through getResponsecode())
            body.put("responsecode", name.equals("contact_us") ? body.get("responseCode") : body.remove("responseCode"));
            body.put("responsemessage", name.equals("contact_us") ? body.get("responseMessage") : body.remove("responseMessage"));
        }
        // Every reply, done or refused, goes out with HTTP 200; the outcome is only in the
        // response code field.
        return new Object[] {200, body};
    }

    /**
     * Routes an endpoint name to its handler, or gives null for an unknown one. chatTimeUpdate and
     * chatEnd share chatTime, callHistory and chatHistory share history by type.
     */
    private Map<String, Object> call(String name, StandIns.Req r) {
        switch (name) {
            case "guest_user_device": return guestDevice(r);
            case "login": return socialLogin(r);
            case "login_v2": return login(r);
            case "register": return register(r);
            case "otpVerification": return verifyOtp(r);
            case "forgetPassword": return forgetPassword(r);
            case "changePassword": return changePassword(r);
            case "getPage": return page(r);
            case "logout": return logout(r);
            case "updateUserInfo": return updateProfile(r);
            case "walletMoney": return walletMoney(r);
            case "sendOtp": return sendOtp(r);
            case "getUserMobile": return userMobile(r);
            case "updateUserMobileWithOtp": return updateMobile(r);
            case "getCategory": return categories(r);
            case "getCategory_v2": return languages(r);
            case "notification": return notifications(r);
            case "addMoney_v3": return addMoney(r);
            case "userDashboard": return dashboard(r);
            case "getCounsellor_v2": return counsellors(r);
            case "callNow": return callNow(r);
            case "notify": return notifyMe(r);
            case "chatvalid": return chatValid(r);
            case "chatNow": return chatNow(r);
            case "chatTimeUpdate": return chatTime(r, false);
            case "chatEnd": return chatTime(r, true);
            case "chat_error_log": return chatError(r);
            case "checkCoupon": return checkCoupon(r);
            case "getStartCallId": return startCallId(r);
            case "callHistory": return history(r, "call");
            case "chatHistory": return history(r, "chat");
            case "getCounsReview": return reviews(r);
            case "getUserTransaction": return transactions(r);
            case "giveReview": return giveReview(r);
            case "contact_us": return contactUs(r);
            // Uses the one-argument firstRecharge, so the offer text is sent without any session
            // check and whatever the user has recharged.
            case "displayModel": return firstRecharge(reply("200", "First recharge offer"));
            default: return null;
        }
    }

    // ---- accounts

    private Map<String, Object> guestDevice(StandIns.Req r) {
        if (r.p("device_id").isEmpty()) throw new Stop("0", "Device id is missing");
        devices.put(r.p("device_id"), r.p("fcm_key"));
        Map<String, Object> body = reply("200", "Guest device registered");
        body.put("device_id", r.p("device_id"));
        return body;
    }

    /**
     * Mobile is optional. A row with the same mobile that never passed its OTP is dropped and a
     * fresh user made, so an abandoned sign-up can be redone; an email blocks only when a verified
     * other user holds it. A referral code must match some user's referalCode. Without a mobile
     * the account is verified at once; with one it waits for verifyOtp, and the OTP is returned in
     * the reply under "otp".
     */
    private Map<String, Object> register(StandIns.Req r) {
        String mobile = r.p("mobile"), email = r.p("email"), code = r.p("referalCode");
        if (r.p("first_name").isEmpty() || email.isEmpty()) throw new Stop("0", "Please fill all the required fields");
        Map<String, String> old = mobile.isEmpty() ? null : find(users, "mobile", mobile);
        if (old != null && verified(old)) throw new Stop("0", "This mobile number is already registered");
        Map<String, String> sameEmail = find(users, "email", email);
        // sameEmail != old lets the unverified row being replaced share the email without
        // blocking.
        if (sameEmail != null && sameEmail != old && verified(sameEmail)) throw new Stop("0", "This email is already registered");
        Map<String, String> referrer = code.isEmpty() ? null : find(users, "referalCode", code);
        if (!code.isEmpty() && referrer == null) throw new Stop("0", "Invalid referral code");
        // With old null, remove finds nothing, so this step only matters when an unverified row
        // for the mobile exists.
        users.remove(old);
        Map<String, String> u = newUser(r.p("first_name"), r.p("last_name"), email, mobile);
        u.put("password", r.p("password"));
        u.put("referred_by", referrer == null ? "" : referrer.get("id"));
        // With no mobile there is no OTP step, because OTPs are keyed by mobile; any referrer is
        // credited now.
        if (mobile.isEmpty()) {
            becomeVerified(u);
            return reply("200", "Registered successfully. Please login.");
        }
        // "0" holds the referral bonus back until verifyOtp calls becomeVerified.
        u.put("verified", "0");
        Map<String, Object> body = reply("200", "OTP sent to " + mobile);
        body.put("otp", newOtp("verify:" + mobile));
        return body;
    }

    private Map<String, Object> verifyOtp(StandIns.Req r) {
        String mobile = r.p("mobile");
        Map<String, String> u = mobile.isEmpty() ? null : find(users, "mobile", mobile);
        if (u == null) throw new Stop("0", "This mobile number is not registered");
        String otp = r.p("otp");
        // get gives null when nothing is pending and equals(null) is false, so every code, the
        // empty one included, is refused then; either a sign-up or a login OTP passes.
        if (!otp.equals(otps.get("verify:" + mobile)) && !otp.equals(otps.get("login:" + mobile))) throw new Stop("0", "Invalid OTP");
        // Both keys are cleared, so the code works once and any other OTP pending for the number
        // is dropped too.
        otps.remove("verify:" + mobile);
        otps.remove("login:" + mobile);
        // Only the first verification credits the referrer; later logins through this method only
        // get a new session.
        if (!verified(u)) becomeVerified(u);
        Map<String, Object> body = session(u, "OTP verified successfully");
        body.put("mobile", mobile);
        return body;
    }

    /**
     * Two modes: with no password and an OTP pending for the number, a fresh OTP replaces it under
     * the same purpose; otherwise the password is checked and a login OTP is sent. No token comes
     * from here, only from verifyOtp.
     */
    private Map<String, Object> login(StandIns.Req r) {
        Map<String, String> u = r.p("mobile").isEmpty() ? null : find(users, "mobile", r.p("mobile"));
        // without a password: the OTP screen's resend, for a login or a sign-up under way on that number
        String pending = otps.containsKey("verify:" + r.p("mobile")) ? "verify:" : otps.containsKey("login:" + r.p("mobile")) ? "login:" : null;
        // verified() isn't checked on this path, so the resend also serves an unverified sign-up;
        // "verify:" wins when both purposes are pending.
        if (u != null && r.p("password").isEmpty() && pending != null) {
            Map<String, Object> body = reply("200", "OTP sent to your mobile number");
            body.put("otp", newOtp(pending + r.p("mobile")));
            return body;
        }
        // One message for an unknown number, an unverified account, or an empty or wrong password,
        // so the reply doesn't tell which.
        if (u == null || !verified(u) || r.p("password").isEmpty() || !r.p("password").equals(u.get("password"))) {
            throw new Stop("0", "Invalid mobile number or password");
        }
        Map<String, Object> body = reply("200", "OTP sent to your mobile number");
        body.put("otp", newOtp("login:" + r.p("mobile")));
        return body;
    }

    private Map<String, Object> socialLogin(StandIns.Req r) {
        // The key comes from social_key, falling back to the password parameter.
        String key = r.p("social_key").isEmpty() ? r.p("password") : r.p("social_key"), email = r.p("email");
        if (key.isEmpty() || r.p("social_type").isEmpty()) throw new Stop("0", "Invalid login details");
        // Looked up by social key, then by email; a match by email takes on this key and type
        // below, so later logins find it by key.
        Map<String, String> u = find(users, "social_key", key);
        if (u == null && !email.isEmpty()) u = find(users, "email", email);
        if (u == null) {
            // A new social account has no mobile and no referrer, so it is verified at once with
            // no bonus, and a session is issued without any OTP.
            u = newUser(r.p("first_name"), r.p("last_name"), email, "");
            becomeVerified(u);
        }
        u.put("social_key", key);
        u.put("social_type", r.p("social_type"));
        return session(u, "Login successful");
    }

    private Map<String, Object> forgetPassword(StandIns.Req r) {
        // Only verified numbers get a reset OTP, under "reset:" plus the mobile.
        Map<String, String> u = r.p("mobile").isEmpty() ? null : find(users, "mobile", r.p("mobile"));
        if (u == null || !verified(u)) throw new Stop("0", "This mobile number is not registered");
        Map<String, Object> body = reply("200", "OTP sent to your mobile number");
        body.put("otp", newOtp("reset:" + r.p("mobile")));
        return body;
    }

    private Map<String, Object> changePassword(StandIns.Req r) {
        String password = r.p("password"), mobile = r.p("mobile");
        // All checks run before the OTP is removed, so any refusal here leaves the reset OTP
        // pending for another try.
        if (password.length() < 5) throw new Stop("0", "New password must have 5 characters");
        if (!password.equals(r.p("cpassword"))) throw new Stop("0", "Confirm password and New password must be same");
        Map<String, String> u = mobile.isEmpty() ? null : find(users, "mobile", mobile);
        if (u == null) throw new Stop("0", "This mobile number is not registered");
        if (!r.p("otp").equals(otps.get("reset:" + mobile))) throw new Stop("0", "Invalid OTP");
        otps.remove("reset:" + mobile);
        u.put("password", password);
        // Each user holds one token, so clearing it makes the next request with the old token
        // answer 401.
        u.put("token", "");
        return reply("200", "Password changed successfully. Please login.");
    }

    private Map<String, Object> logout(StandIns.Req r) {
        // user() refuses unless the token matches; since session() replaces the token on each
        // login, only the latest login could reach here.
        user(r).put("token", "");
        return reply("200", "Logged out successfully");
    }

    /**
     * Needs a session. Unlike register, an email held by any other row, verified or not, is
     * refused. The password changes only when one is sent, and a picture is stored only when the
     * profile_pic part has bytes.
     */
    private Map<String, Object> updateProfile(StandIns.Req r) {
        Map<String, String> u = user(r);
        if (r.p("first_name").isEmpty() || r.p("email").isEmpty()) throw new Stop("0", "Please fill all the required fields");
        Map<String, String> other = find(users, "email", r.p("email"));
        if (other != null && other != u) throw new Stop("0", "This email is already registered");
        u.put("first_name", r.p("first_name"));
        u.put("last_name", r.p("last_name"));
        u.put("email", r.p("email"));
        if (!r.p("password").isEmpty()) u.put("password", r.p("password"));
        byte[] photo = r.files.get("profile_pic");
        if (photo != null && photo.length > 0) {
            // Keeps only letters, digits, dot, underscore and hyphen of the sent name, e.g. user
            // 5001 with "my photo (1).jpg" gives "user-5001-myphoto1.jpg".
            String file = "user-" + u.get("id") + "-" + r.p("profile_pic").replaceAll("[^A-Za-z0-9._-]", "");
            uploads.put(file, photo);
            u.put("profile_pic", UPLOADS + file);
        }
        // The update ends the session: the reply still carries the new details, but the old token
        // now gets 401.
        u.put("token", "");
        Map<String, Object> body = reply("200", "Profile updated successfully. Please login again.");
        body.put("user_details", details(u));
        return body;
    }

    /**
     * For adding or changing the signed-in user's number; only a verified other holder blocks it.
     * The OTP key ties user id and number, so updateMobile accepts the code only from this user
     * for this exact number.
     */
    private Map<String, Object> sendOtp(StandIns.Req r) {
        Map<String, String> u = user(r);
        String mobile = r.p("mobile");
        if (mobile.isEmpty()) throw new Stop("0", "Please enter mobile number");
        Map<String, String> other = find(users, "mobile", mobile);
        if (other != null && other != u && verified(other)) {
            throw new Stop("0", "This mobile number is linked to another account. Please login with that number.");
        }
        Map<String, Object> body = reply("200", "OTP sent to " + mobile);
        body.put("otp", newOtp("mobile:" + u.get("id") + ":" + mobile));
        return body;
    }

    private Map<String, Object> userMobile(StandIns.Req r) {
        Map<String, String> u = user(r);
        // Only checks that a number is present, not that it passed an OTP.
        if (u.get("mobile").isEmpty()) throw new Stop("0", "Please add your mobile number to continue");
        return reply("200", "Mobile number is verified");
    }

    private Map<String, Object> updateMobile(StandIns.Req r) {
        Map<String, String> u = user(r);
        String key = "mobile:" + u.get("id") + ":" + r.p("mobile");
        // An empty number or a code made for another user or number is refused, since the key
        // would differ.
        if (r.p("mobile").isEmpty() || !r.p("otp").equals(otps.get(key))) throw new Stop("0", "Invalid OTP");
        otps.remove(key);
        u.put("mobile", r.p("mobile"));
        Map<String, Object> body = reply("200", "Mobile number updated");
        body.put("mobile", u.get("mobile"));
        // The existing token is returned; no new session is made here.
        body.put("hash_token", u.get("token"));
        body.put("user_id", u.get("id"));
        body.put("user_details", details(u));
        return body;
    }

    // ---- experts

    private Map<String, Object> categories(StandIns.Req r) {
        // Guests pass; only a given but unknown session is refused.
        guestOrUser(r);
        Map<String, Object> body = reply("200", "Categories");
        List<Map<String, String>> list = new ArrayList<>();
        // With category_id, its subcategories are listed; without it, the top categories and the
        // specialisations are. Each list starts with an entry whose id is empty.
        if (!r.p("category_id").isEmpty()) {
            JsonObject category = category(r.p("category_id"));
            if (category == null) throw new Stop("0", "Category not found");
            list.add(map("id", "", "category", "Select Subcategory"));
            // row() keeps only primitive fields of each subcategory.
            for (JsonElement sub : category.getAsJsonArray("sub")) list.add(row(sub.getAsJsonObject()));
        } else {
            list.add(map("id", "", "category", "Select Category"));
            for (JsonElement c : seed.getAsJsonArray("categories")) {
                list.add(map("id", text(c, "id"), "category", text(c, "category")));
            }
            List<Map<String, String>> specs = new ArrayList<>();
            specs.add(map("id", "", "name", "Select Specialization"));
            for (Map<String, String> s : rows("specialisations")) specs.add(map("id", s.get("id"), "name", s.get("name")));
            body.put("specialisation", specs);
        }
        body.put("category", list);
        return body;
    }

    private Map<String, Object> languages(StandIns.Req r) {
        guestOrUser(r);
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map("id", "", "name", "Language"));
        // The seed's languages follow the placeholder entry, in seed order.
        list.addAll(rows("languages"));
        Map<String, Object> body = reply("200", "Languages");
        body.put("language", list);
        return body;
    }

    private Map<String, Object> counsellors(StandIns.Req r) {
        Map<String, String> u = guestOrUser(r);
        // counsellor_id turns this into the one-expert detail reply.
        if (!r.p("counsellor_id").isEmpty()) return counsellorDetail(u, counsellor(r));
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : counsellors) {
            // An empty parameter means no filter; a given one must equal the expert's field
            // exactly.
            if (!r.p("category").isEmpty() && !r.p("category").equals(c.get("category"))) continue;
            if (!r.p("sub_category").isEmpty() && !r.p("sub_category").equals(c.get("sub_category"))) continue;
            if (!r.p("specialisation").isEmpty() && !r.p("specialisation").equals(c.get("specialisation"))) continue;
            if (!r.p("online").isEmpty() && !r.p("online").equals(c.get("online"))) continue;
            // The expert's ids are split on commas with no trimming, e.g. "2,5" matches language
            // 5, but "2, 5" gives " 5" and doesn't.
            if (!r.p("language").isEmpty() && !List.of(c.get("language").split(",")).contains(r.p("language"))) continue;
            list.add(c);
        }
        if (r.p("price").equals("1") || r.p("price").equals("2")) {
            // price "1" sorts by discounted rate rising, "2" falling; List.sort is stable, so
            // equal rates keep seed order, and any other value keeps seed order.
            list.sort((a, b) -> Integer.compare(rate(a), rate(b)) * (r.p("price").equals("1") ? 1 : -1));
        }
        // Checked after filtering, so filters that match nothing also refuse.
        if (list.isEmpty()) throw new Stop("0", "No experts found");
        Map<String, Object> body = firstRecharge(reply("200", "Experts"), u);
        body.put("counsellor_detail", items(list));
        return body;
    }

    private Map<String, Object> counsellorDetail(Map<String, String> u, Map<String, String> c) {
        List<Map<String, String>> own = reviewsOf(c);
        int sessions = Integer.parseInt(c.getOrDefault("sessions", "0"));
        // Adds every recorded call and chat with this expert, whatever its status, to the seed's
        // count.
        for (Map<String, String> call : calls) if (call.get("counsellor_id").equals(c.get("couns_id"))) sessions++;
        Map<String, Object> body = firstRecharge(reply("200", "Expert"), u);
        body.put("session", String.valueOf(sessions));
        body.put("total_review", String.valueOf(own.size()));
        body.put("counsellor_detail", items(List.of(c)));
        // Only the first page of reviews, newest first since giveReview inserts at the front; the
        // rest come through getCounsReview.
        body.put("counsellor_review", own.subList(0, Math.min(own.size(), pageSize())));
        return body;
    }

    private Map<String, Object> reviews(StandIns.Req r) {
        guestOrUser(r);
        List<Map<String, String>> own = reviewsOf(counsellor(r));
        // A page_no that isn't digits, or is 0, counts as page 1.
        int page = r.p("page_no").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page_no"))) : 1, size = pageSize();
        // E.g. 12 reviews at 5 a page: page 3 starts at 10 and gives two reviews, page 4 starts at
        // 15 and is refused with "No more reviews".
        if ((page - 1) * size >= own.size()) throw new Stop("0", page == 1 ? "No reviews yet" : "No more reviews");
        Map<String, Object> body = reply("200", "Reviews");
        body.put("link", String.valueOf((float) own.size() / size)); // pages as a number: 12 reviews of 5 a page give "2.4"
        body.put("counsellor_review", own.subList((page - 1) * size, Math.min(own.size(), page * size)));
        return body;
    }

    private Map<String, Object> giveReview(StandIns.Req r) {
        Map<String, String> u = user(r);
        Map<String, String> call = null;
        // The call must be the user's own; chats match too, since type and status aren't checked,
        // and the last matching row wins.
        for (Map<String, String> c : calls) if (c.get("call_id").equals(r.p("callId")) && c.get("user_id").equals(u.get("id"))) call = c;
        if (call == null) throw new Stop("0", "Call not found");
        if ("1".equals(call.get("reviewed"))) throw new Stop("0", "You have already reviewed this call");
        // Anything not a plain non-negative number counts as 0 and fails the range check; "4.5"
        // passes.
        double rate = r.p("rate").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.p("rate")) : 0;
        if (rate < 1 || rate > 5) throw new Stop("0", "Please give a rating from 1 to 5");
        // money() writes 5.0 as "5" and 4.5 as "4.5"; inserting at 0 keeps reviews newest first.
        reviews.add(0, map("couns_id", call.get("counsellor_id"), "name", u.get("first_name"),
                "couns_rating", money(BigDecimal.valueOf(rate)), "couns_review", r.p("review"), "start_time", now()));
        call.put("reviewed", "1");
        return reply("200", "Thank you for your review");
    }

    private Map<String, Object> dashboard(StandIns.Req r) {
        // Guests pass; for them balance, free_call and first_call are "0" and no feedback call or
        // notification count is given.
        Map<String, String> u = guestOrUser(r);
        Map<String, Object> body = firstRecharge(reply("200", "Dashboard"), u);
        body.put("AndroidVersionCodeUser", settings.get("android_version_code"));
        body.put("free_minute", settings.get("free_minutes"));
        body.put("free_call_price", settings.get("free_call_price"));
        body.put("offer_banner", settings.get("offer_banner"));
        body.put("balance", u == null ? "0" : money(balance(u)));
        body.put("free_call", u != null && freeCalls(u) > 0 ? "1" : "0");
        Map<String, String> feedback = null;
        boolean called = false;
        for (Map<String, String> c : calls) {
            // Only voice calls of this user count; first_call is "1" for a signed-in user with
            // none.
            if (u == null || !c.get("user_id").equals(u.get("id")) || !c.get("type").equals("call")) continue;
            called = true;
            // callNow records calls with status "1" at once, so each requested call awaits
            // feedback until reviewed; the last such in list order is offered.
            if (c.get("status").equals("1") && !"1".equals(c.get("reviewed"))) feedback = c;
        }
        body.put("first_call", u != null && !called ? "1" : "0");
        body.put("feedback_call_id", feedback == null ? "" : feedback.get("call_id"));
        // counsellor() refuses with "Expert not found" when the call's expert is gone, which fails
        // the whole dashboard.
        body.put("feedback_counsellor_name", feedback == null ? "" : counsellor(feedback.get("counsellor_id")).get("name"));
        body.put("NotificationCount", String.valueOf(u == null ? 0 : notificationsOf(u).size()));
        List<Map<String, Object>> groups = new ArrayList<>();
        // One group per seed category in seed order, including categories with no experts.
        for (JsonElement category : seed.getAsJsonArray("categories")) {
            List<Map<String, String>> members = new ArrayList<>();
            for (Map<String, String> c : counsellors) if (c.get("category").equals(text(category, "id"))) members.add(c);
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("category_name", text(category, "category"));
            group.put("counsellors", items(members));
            groups.add(group);
        }
        body.put("counsellors", groups);
        body.put("specialization_list", rows("specialisations"));
        body.put("banners", rows("banners"));
        return body;
    }

    // ---- money

    private Map<String, Object> walletMoney(StandIns.Req r) {
        Map<String, String> u = user(r);
        Map<String, Object> body = reply("200", "Wallet balance");
        body.put("amount", money(balance(u)));
        List<Map<String, String>> usable = new ArrayList<>();
        // Passing a null amount skips the minimum-recharge check, so only dates and one-use limits
        // filter this list.
        for (Map<String, String> c : coupons) if (couponProblem(u, c, null) == null) usable.add(c);
        body.put("coupons", usable);
        return body;
    }

    /**
     * The user comes from the path, with no token check.
     */
    private Map<String, Object> rechargeAmounts(String userId) {
        Map<String, String> u = find(users, "id", userId);
        if (u == null) throw new Stop("0", "User not found");
        List<Map<String, String>> list = new ArrayList<>();
        // The "FreeCallPrice" pack shows only until the user has a credit with a payment id;
        // referral bonuses have none and don't count.
        for (Map<String, String> p : packs) if (!p.get("title").equals("FreeCallPrice") || !recharged(u)) list.add(p);
        Map<String, Object> body = reply("200", "Recharge amounts");
        body.put("data", list);
        return body;
    }

    private Map<String, Object> checkCoupon(StandIns.Req r) {
        Map<String, String> u = user(r);
        // coupon_id is preferred; otherwise coupon is matched as an id or, ignoring case, a code.
        Map<String, String> c = coupon(r.p("coupon_id").isEmpty() ? r.p("coupon") : r.p("coupon_id"));
        if (c == null) throw new Stop("0", "Invalid coupon code");
        // A missing or non-numeric amount counts as 0, so any coupon with a positive min_amount
        // refuses.
        BigDecimal amount = number(r.p("amount"));
        String problem = couponProblem(u, c, amount);
        if (problem != null) throw new Stop("0", problem);
        // Only reports the bonus, e.g. 10 percent on 500 gives "₹50 extra"; the use is recorded by
        // addMoney.
        Map<String, Object> body = reply("200", "Coupon applied: \u20b9" + money(couponBonus(c, amount)) + " extra");
        body.put("coupon", List.of(c));
        return body;
    }

    private Map<String, Object> addMoney(StandIns.Req r) {
        Map<String, String> u = user(r);
        BigDecimal amount = number(r.p("amount"));
        // Checked before the status, so even a failed payment needs a positive amount.
        if (amount.signum() <= 0) throw new Stop("0", "Invalid amount");
        // Any status but "success" adds nothing and still answers "200" with the current balance.
        if (!r.p("status").equals("success")) {
            Map<String, Object> body = reply("200", "Payment failed. No money was added.");
            body.put("updatedBal", money(balance(u)));
            return body;
        }
        String txn = r.p("transaction_id");
        if (txn.isEmpty()) throw new Stop("0", "Payment id is missing");
        // A payment id already in the wallet is refused, so the same payment can't be credited
        // twice.
        if (find(wallet, "payment_id", txn) != null) throw new Stop("0", "This payment was already added");
        BigDecimal bonus = BigDecimal.ZERO;
        // The pack must match the amount exactly; compareTo makes "500" equal "500.00", and a
        // later matching pack overwrites an earlier one's bonus.
        for (Map<String, String> p : packs) if (number(p.get("recharge_amount")).compareTo(amount) == 0) bonus = number(p.get("discount_value"));
        if (!r.p("coupon_id").isEmpty()) {
            Map<String, String> c = coupon(r.p("coupon_id"));
            // Checked with the amount, so min_amount applies here unlike in walletMoney.
            String problem = c == null ? "Invalid coupon code" : couponProblem(u, c, amount);
            if (problem != null) throw new Stop("0", problem);
            bonus = bonus.add(couponBonus(c, amount));
            // Recorded only after every check, just before the credit; with user_restrictions "1"
            // the same user can't use it again.
            usedCoupons.add(map("user_id", u.get("id"), "coupon_id", c.get("id")));
        }
        // One credit of amount plus bonus, e.g. 500 with a 50 pack bonus and a 10 percent coupon
        // capped at 30 gives "580".
        wallet.add(map("user_id", u.get("id"), "credit", money(amount.add(bonus)), "payment_id", txn, "name", "Wallet recharge", "date", now()));
        Map<String, Object> body = reply("200", "\u20b9" + money(amount.add(bonus)) + " added to your wallet");
        body.put("updatedBal", money(balance(u)));
        return body;
    }

    private Map<String, Object> transactions(StandIns.Req r) {
        Map<String, String> u = user(r);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> w : wallet) {
            // Only credit rows are listed, newest first: recharges and referral bonuses; call and
            // chat debits are left out.
            if (w.get("user_id").equals(u.get("id")) && w.containsKey("credit")) {
                list.add(0, map("payment_id", w.get("payment_id"), "name", w.get("name"), "date", w.get("date"),
                        "credit", w.get("credit"), "debit", "0", "call_time", ""));
            }
        }
        if (list.isEmpty()) throw new Stop("0", "No transactions yet");
        Map<String, Object> body = reply("200", "Transactions");
        body.put("payment_history", list);
        return body;
    }

    // ---- calls and chats

    private Map<String, Object> callNow(StandIns.Req r) {
        // The expert must be online "1": "0" means offline, "2" busy.
        Map<String, String> u = user(r), c = counsellor(r);
        if (c.get("online").equals("0")) throw new Stop("0", c.get("name") + " is offline right now");
        if (c.get("online").equals("2")) throw new Stop("0", c.get("name") + " is busy on another call");
        int rate = rate(c), minutes;
        BigDecimal cost = BigDecimal.ZERO;
        // With neither minutes nor amount asked and free calls left, the call gets free_minutes at
        // no cost and uses up one free call.
        if (r.p("minute").isEmpty() && r.p("amount").isEmpty() && freeCalls(u) > 0) {
            minutes = Integer.parseInt(settings.get("free_minutes"));
            u.put("free_calls", String.valueOf(freeCalls(u) - 1));
        } else {
            boolean asked = !r.p("minute").isEmpty();
            if (asked && !r.p("minute").matches("[1-9]\\d*")) throw new Stop("0", "Please select number of minutes or amount");
            // minutes asked for, else as many as the amount asked for (or the balance) pays for (at least the minimum)
            minutes = asked ? Integer.parseInt(r.p("minute")) : (r.p("amount").isEmpty() ? balance(u) : number(r.p("amount"))).intValue() / rate;
            affordable(u, rate, asked ? minutes : Math.max(minutes, minMinutes()));
            // The long multiplication keeps rate times minutes from overflowing an int.
            cost = BigDecimal.valueOf((long) rate * minutes);
        }
        // Status "1" is set at once, so the call is complete for the dashboard's feedback and for
        // reviews.
        Map<String, String> call = record(u, c, "call", "1");
        // A free call has cost 0, so charge adds no wallet debit for it.
        charge(call, minutes, cost);
        Map<String, Object> body = reply("200", "Your call request has been sent to " + c.get("name") + ". You will get a call shortly.");
        body.put("responseRemainingMinutes", String.valueOf(minutes));
        body.put("call_id", call.get("call_id"));
        return body;
    }

    private Map<String, Object> notifyMe(StandIns.Req r) {
        Map<String, String> u = user(r), c = counsellor(r);
        // Only for experts who are offline or busy.
        if (c.get("online").equals("1")) throw new Stop("0", c.get("name") + " is online now. Please call directly.");
        affordable(u, rate(c), minMinutes());
        notifyRequests.add(map("user_id", u.get("id"), "counsellor_id", c.get("couns_id"), "date", now()));
        Map<String, Object> body = reply("200", "We will notify you when " + c.get("name") + " is available.");
        // Whole minutes the balance buys at the discounted rate, e.g. 95.50 at 10 gives "9".
        body.put("responseRemainingMinutes", String.valueOf(balance(u).intValue() / rate(c)));
        return body;
    }

    private Map<String, Object> chatValid(StandIns.Req r) {
        Map<String, String> u = user(r), c = counsellor(r);
        if (!c.get("chat_status").equals("1")) throw new Stop("0", "Chat is not available with " + c.get("name"));
        if (!c.get("online").equals("1")) throw new Stop("0", c.get("name") + " is not available right now");
        // Chats use chat_minute_price without the discount that rate() applies to calls.
        int rate = Integer.parseInt(c.get("chat_minute_price"));
        affordable(u, rate, minMinutes());
        Map<String, Object> body = reply("200", "You can chat with " + c.get("name"));
        body.put("responseRemainingMinutes", String.valueOf(balance(u).intValue() / rate));
        return body;
    }

    private Map<String, Object> chatNow(StandIns.Req r) {
        // Runs chatValid's checks first and reuses its reply, then replaces the message.
        Map<String, Object> body = chatValid(r);
        Map<String, String> u = user(r);
        if (ongoingChat(u) != null) throw new Stop("0", "Please end your current chat first");
        // Status "0" marks the chat ongoing; nothing is charged until chatTime.
        record(u, counsellor(r), "chat", "0");
        body.put("responseMessage", "Chat started with " + counsellor(r).get("name"));
        return body;
    }

    /** chatTimeUpdate and chatEnd: charges the minutes chatted so far (minute), ending the chat when asked or when the money runs out. */
    private Map<String, Object> chatTime(StandIns.Req r, boolean end) {
        // Minutes never go down: a minute below what is already charged, or not digits, keeps the
        // charged count.
        Map<String, String> u = user(r), chat = ongoingChat(u);
        if (chat == null) throw new Stop("0", "No chat in progress");
        Map<String, String> c = counsellor(chat.get("counsellor_id"));
        BigDecimal rate = number(c.get("chat_minute_price"));
        int charged = Integer.parseInt(chat.get("minutes"));
        int minutes = r.p("minute").matches("\\d+") ? Math.max(charged, Integer.parseInt(r.p("minute"))) : charged;
        BigDecimal more = rate.multiply(BigDecimal.valueOf(minutes - charged));
        // The balance already has this chat's earlier debit taken off, so only the new minutes are
        // compared with it.
        boolean broke = more.compareTo(balance(u)) > 0;
        // Cut to what the balance buys, e.g. rate 10, 3 minutes charged, balance 45, minute 8: the
        // 50 needed exceeds 45, so minutes become 3 + 4 = 7.
        if (broke) minutes = charged + balance(u).divide(rate, 0, RoundingMode.DOWN).intValue();
        // Sets the total cost, replacing the chat's one debit: 70 instead of 30 in that example,
        // leaving a balance of 5.
        charge(chat, minutes, rate.multiply(BigDecimal.valueOf(minutes)));
        // Status "1" ends the chat, so ongoingChat no longer finds it and a new chatNow is
        // allowed; the charge above stands even when refused.
        if (end || broke) chat.put("status", "1");
        if (broke) throw new Stop("0", "Your balance is over. The chat has ended.");
        return reply("200", end ? "Chat ended after " + minutes + " min" : "Chat time updated");
    }

    private Map<String, Object> chatError(StandIns.Req r) {
        // Every request parameter is logged except the token, tagged with the user and the time.
        Map<String, String> u = user(r), entry = new LinkedHashMap<>(r.params);
        entry.remove("hash_token");
        entry.put("user_id", u.get("id"));
        entry.put("date", now());
        chatErrors.add(entry);
        return reply("200", "Error logged");
    }

    private Map<String, Object> startCallId(StandIns.Req r) {
        Map<String, String> u = user(r), last = null;
        // The last voice call of this user in list order, which is the most recently recorded;
        // chats are skipped.
        for (Map<String, String> c : calls) if (c.get("user_id").equals(u.get("id")) && c.get("type").equals("call")) last = c;
        if (last == null) throw new Stop("0", "No call found");
        Map<String, Object> body = reply("200", "Call id");
        body.put("call_id", last.get("call_id"));
        return body;
    }

    private Map<String, Object> history(StandIns.Req r, String type) {
        Map<String, String> u = user(r);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> call : calls) {
            if (!call.get("user_id").equals(u.get("id")) || !call.get("type").equals(type)) continue;
            Map<String, String> c = counsellor(call.get("counsellor_id"));
            // Inserting at 0 puts the newest first; calls and chats both go under "call_history".
            list.add(0, map("name", c.get("name"), "call_time", call.get("minutes") + " min", "isVerified", c.get("isVerified"),
                    "counsellor_id", c.get("couns_id"), "total_call_amount", call.get("amount"), "status", call.get("status"),
                    "start_time", call.get("start_time"), "pic", pic(c)));
        }
        if (list.isEmpty()) throw new Stop("0", "No " + type + " history found");
        Map<String, Object> body = reply("200", type.equals("call") ? "Call history" : "Chat history");
        body.put("call_history", list);
        return body;
    }

    // ---- content

    private Map<String, Object> page(StandIns.Req r) {
        guestOrUser(r);
        JsonObject pages = seed.getAsJsonObject("pages");
        // page_id must be a key of the seed's pages; row() keeps only primitive fields of the
        // page.
        if (!pages.has(r.p("page_id"))) throw new Stop("0", "Page not found");
        Map<String, Object> body = reply("200", "Page");
        body.put("page_data", row(pages.getAsJsonObject(r.p("page_id"))));
        return body;
    }

    private Map<String, Object> notifications(StandIns.Req r) {
        // Needs a session, unlike the dashboard's count.
        List<Map<String, String>> list = notificationsOf(user(r));
        if (list.isEmpty()) throw new Stop("0", "No notifications yet");
        Map<String, Object> body = reply("200", "Notifications");
        body.put("notifications", list);
        return body;
    }

    private Map<String, Object> contactUs(StandIns.Req r) {
        Map<String, String> u = user(r);
        if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Stop("0", "Please enter a valid email address");
        if (r.p("subject").isEmpty() || r.p("description").isEmpty()) throw new Stop("0", "Please enter subject and description");
        messages.add(map("user_id", u.get("id"), "email", r.p("email"), "mobile", r.p("mobile"),
                "subject", r.p("subject"), "description", r.p("description"), "date", now()));
        return reply("200", "Thank you for contacting us. We will get back to you soon.");
    }

    // ---- helpers

    private Map<String, String> user(StandIns.Req r) {
        String id = r.p("userId"), token = r.p("hash_token");
        // "100" only when both are missing; any other failure is "401".
        if (id.isEmpty() && token.isEmpty()) throw new Stop("100", "Please login to continue");
        Map<String, String> u = find(users, "id", id);
        // An empty token is refused before comparing, so a stored "" left by logout or a profile
        // change never matches.
        if (u == null || token.isEmpty() || !token.equals(u.get("token"))) throw new Stop("401", "Your session has expired. Please login again.");
        return u;
    }

    /** null for a guest (no user id nor token); a given but unknown session still answers 401. */
    private Map<String, String> guestOrUser(StandIns.Req r) {
        return r.p("userId").isEmpty() && r.p("hash_token").isEmpty() ? null : user(r);
    }

    private Map<String, String> newUser(String first, String last, String email, String mobile) {
        // Draws on the counter shared with call ids.
        String id = String.valueOf(nextId++);
        // Up to four letters of the first name plus the id, e.g. "Jo-Ann" with id 5001 gives
        // "JOAN5001"; a name without letters gives just the id.
        String letters = first.replaceAll("[^A-Za-z]", "").toUpperCase();
        Map<String, String> u = map("id", id, "first_name", first, "last_name", last, "email", email, "mobile", mobile,
                "password", "", "referalCode", letters.substring(0, Math.min(4, letters.length())) + id, "token", "",
                "profile_pic", "", "free_calls", settings.get("free_calls"));
        // Added right away, so callers change the stored row directly.
        users.add(u);
        return u;
    }

    /** A new account is confirmed: whoever referred it gets the referral bonus. */
    private void becomeVerified(Map<String, String> u) {
        // Each path verifies an account once (register without mobile, verifyOtp only while
        // unverified, a new social account), so a referrer is credited once per account.
        u.put("verified", "1");
        if (!u.getOrDefault("referred_by", "").isEmpty()) {
            // The bonus has an empty payment id: it adds to the balance but doesn't count as a
            // recharge in recharged().
            wallet.add(map("user_id", u.get("referred_by"), "credit", settings.get("referral_bonus"), "payment_id", "",
                    "name", "Referral bonus", "date", now()));
        }
    }

    private static boolean verified(Map<String, String> u) {
        // Only "0" means unverified, so seed users without the key count as verified.
        return !"0".equals(u.get("verified"));
    }

    private Map<String, Object> session(Map<String, String> u, String message) {
        // A new random token replaces the old one, so only the latest session's token works.
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> body = reply("200", message);
        body.put("hash_token", u.get("token"));
        body.put("user_id", u.get("id"));
        body.put("isVerified", "1");
        body.put("user_details", details(u));
        return body;
    }

    /**
     * The mobile goes out under "mobile_no" and user_type is always "user".
     */
    private static Map<String, String> details(Map<String, String> u) {
        return map("first_name", u.get("first_name"), "last_name", u.get("last_name"), "email", u.get("email"),
                "mobile_no", u.get("mobile"), "user_type", "user", "profile_pic", u.get("profile_pic"), "referalCode", u.get("referalCode"));
    }

    private String newOtp(String key) {
        // Four digits with leading zeros, e.g. 42 becomes "0042"; it replaces any OTP pending
        // under the same key.
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(key, otp);
        return otp;
    }

    private BigDecimal balance(Map<String, String> u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> w : wallet) {
            if (!w.get("user_id").equals(u.get("id"))) continue;
            // number(null) is 0, so a credit row adds its credit and a debit row subtracts its
            // debit.
            sum = sum.add(number(w.get("credit"))).subtract(number(w.get("debit")));
        }
        return sum;
    }

    /** Stops with 201 and the shortfall unless the balance pays for minutes at rate. */
    private void affordable(Map<String, String> u, int rate, int minutes) {
        // E.g. rate 12 for 5 minutes needs 60; a balance of 45 stops with 201 and less_balance
        // "15".
        BigDecimal need = BigDecimal.valueOf((long) rate * minutes), have = balance(u);
        if (have.compareTo(need) < 0) {
            Map<String, Object> body = reply("201", "Your balance is low for " + minutes + " minutes. Please recharge.");
            body.put("less_balance", money(need.subtract(have)));
            throw new Stop(body);
        }
    }

    private boolean recharged(Map<String, String> u) {
        for (Map<String, String> w : wallet) {
            // Only credits with a payment id, which addMoney writes; referral bonuses don't count.
            if (w.get("user_id").equals(u.get("id")) && w.containsKey("credit") && !w.get("payment_id").isEmpty()) return true;
        }
        return false;
    }

    private int freeCalls(Map<String, String> u) {
        // A user row without free_calls has none.
        return Integer.parseInt(u.getOrDefault("free_calls", "0"));
    }

    private Map<String, String> record(Map<String, String> u, Map<String, String> c, String type, String status) {
        // A new call or chat starts with zero minutes and amount and is not reviewed.
        Map<String, String> call = map("call_id", String.valueOf(nextId++), "user_id", u.get("id"), "counsellor_id", c.get("couns_id"),
                "type", type, "minutes", "0", "amount", "0", "status", status, "start_time", now(), "reviewed", "0");
        calls.add(call);
        return call;
    }

    /** Sets a call's or chat's minutes and cost, keeping one wallet debit for it. */
    private void charge(Map<String, String> call, int minutes, BigDecimal cost) {
        call.put("minutes", String.valueOf(minutes));
        call.put("amount", money(cost));
        // The debit is found by call_id, made on the first positive cost and overwritten later, so
        // repeated chat updates replace the amount rather than add to it; a zero cost never
        // creates one.
        Map<String, String> debit = find(wallet, "call_id", call.get("call_id"));
        if (debit == null && cost.signum() > 0) {
            String name = counsellor(call.get("counsellor_id")).get("name");
            debit = map("user_id", call.get("user_id"), "call_id", call.get("call_id"), "name",
                    (call.get("type").equals("chat") ? "Chat with " : "Call with ") + name, "date", call.get("start_time"));
            wallet.add(debit);
        }
        if (debit != null) {
            debit.put("debit", money(cost));
            debit.put("call_time", minutes + " min");
        }
    }

    private Map<String, String> ongoingChat(Map<String, String> u) {
        for (Map<String, String> c : calls) {
            // The first of this user's chats with status "0"; chatNow keeps at most one such chat.
            if (c.get("user_id").equals(u.get("id")) && c.get("type").equals("chat") && c.get("status").equals("0")) return c;
        }
        return null;
    }

    private Map<String, String> counsellor(StandIns.Req r) {
        return counsellor(r.p("counsellor_id"));
    }

    private Map<String, String> counsellor(String id) {
        Map<String, String> c = find(counsellors, "couns_id", id);
        // Every expert lookup, including those made from stored calls, refuses with this when the
        // id is unknown.
        if (c == null) throw new Stop("0", "Expert not found");
        return c;
    }

    /** The per-minute price after the expert's discount, worked out as the experts list shows it. */
    private static int rate(Map<String, String> c) {
        int price = Integer.parseInt(c.get("minute_price"));
        // The discount is truncated, e.g. price 25 at 10 percent takes off 2 (not 2.5), giving 23.
        return price - (int) (price * Double.parseDouble(c.get("discount")) / 100.0);
    }

    /**
     * Each expert's language ids and category must exist in the seed, since their lookups are
     * dereferenced directly.
     */
    private List<Map<String, String>> items(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : list) {
            List<String> names = new ArrayList<>();
            for (String id : c.get("language").split(",")) names.add(find(rows("languages"), "id", id).get("name"));
            JsonObject category = category(c.get("category"));
            String sub = "";
            // sub_category and sub_category_name both get the subcategory's name, or "" when its
            // id isn't found.
            for (JsonElement s : category.getAsJsonArray("sub")) if (text(s, "id").equals(c.get("sub_category"))) sub = text(s, "category");
            out.add(map("couns_id", c.get("couns_id"), "name", c.get("name"), "category", text(category, "category"),
                    "sub_category", sub, "sub_category_name", sub, "language", String.join(", ", names),
                    "minute_price", c.get("minute_price"), "chat_minute_price", c.get("chat_minute_price"), "discount", c.get("discount"),
                    "online", c.get("online"), "chat_status", c.get("chat_status"), "isVerified", c.get("isVerified"),
                    "rating", rating(c), "experiance", c.get("experiance"), "pro_content", c.get("pro_content"),
                    "address", c.get("address"), "pic", pic(c)));
        }
        return out;
    }

    private String rating(Map<String, String> c) {
        List<Map<String, String>> own = reviewsOf(c);
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> r : own) sum = sum.add(number(r.get("couns_rating")));
        // Mean rating to one place, rounded half up, e.g. 4, 5 and 5 give "4.7"; no reviews give
        // "0".
        return own.isEmpty() ? "0" : sum.divide(BigDecimal.valueOf(own.size()), 1, RoundingMode.HALF_UP).toPlainString();
    }

    private List<Map<String, String>> reviewsOf(Map<String, String> c) {
        List<Map<String, String>> own = new ArrayList<>();
        for (Map<String, String> r : reviews) {
            // Only the four public fields are copied, in the order of the reviews table.
            if (r.get("couns_id").equals(c.get("couns_id"))) own.add(map("name", r.get("name"), "couns_rating", r.get("couns_rating"),
                    "couns_review", r.get("couns_review"), "start_time", r.get("start_time")));
        }
        return own;
    }

    private List<Map<String, String>> notificationsOf(Map<String, String> u) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> n : notifications) {
            // Rows with an empty user_id go to every user; inserting at 0 reverses seed order.
            if (n.get("user_id").isEmpty() || n.get("user_id").equals(u.get("id"))) {
                list.add(0, map("title", n.get("title"), "description", n.get("description"), "date", n.get("date"), "image", n.get("image")));
            }
        }
        return list;
    }

    private static String pic(Map<String, String> c) {
        // Built from the id whether or not a picture exists.
        return UPLOADS + "counsellor-" + c.get("couns_id") + ".png";
    }

    /** The first-recharge offer (title, description) for a signed-in user who has never recharged, else empty. */
    private Map<String, Object> firstRecharge(Map<String, Object> body, Map<String, String> u) {
        boolean offer = u != null && !recharged(u);
        body.put("title", offer ? settings.get("first_recharge_title") : "");
        body.put("description", offer ? settings.get("first_recharge_description") : "");
        return body;
    }

    private Map<String, Object> firstRecharge(Map<String, Object> body) {
        body.put("title", settings.get("first_recharge_title"));
        body.put("description", settings.get("first_recharge_description"));
        return body;
    }

    private Map<String, String> coupon(String idOrCode) {
        // First match in seed order: the id exactly, or the code ignoring case.
        for (Map<String, String> c : coupons) if (c.get("id").equals(idOrCode) || c.get("title").equalsIgnoreCase(idOrCode)) return c;
        return null;
    }

    /** Why a coupon can't be used now (for this amount, when given), or null. */
    private String couponProblem(Map<String, String> u, Map<String, String> c, BigDecimal amount) {
        // Checks in order and reports only the first failure: dates, inclusive at both ends on the
        // server's today, then the one-use limit, then the minimum amount.
        LocalDate today = LocalDate.now();
        // The dates must be ISO yyyy-MM-dd, LocalDate.parse's default format.
        if (today.isBefore(LocalDate.parse(c.get("start_date"))) || today.isAfter(LocalDate.parse(c.get("end_date")))) {
            return "This coupon has expired";
        }
        if (c.get("user_restrictions").equals("1")) {
            for (Map<String, String> used : usedCoupons) {
                if (used.get("user_id").equals(u.get("id")) && used.get("coupon_id").equals(c.get("id"))) return "You have already used this coupon";
            }
        }
        if (amount != null && amount.compareTo(number(c.get("min_amount"))) < 0) {
            return "This coupon needs a recharge of at least \u20b9" + c.get("min_amount");
        }
        return null;
    }

    private static BigDecimal couponBonus(Map<String, String> c, BigDecimal amount) {
        BigDecimal value = number(c.get("discount_value"));
        // "amount" adds a fixed value; any other type takes a percent of the amount to two places,
        // rounded down, e.g. 7.5 percent of 333 gives 24.97.
        BigDecimal bonus = c.get("discount_type").equals("amount") ? value : amount.multiply(value).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
        BigDecimal max = number(c.get("max_amount"));
        // A positive max_amount caps the bonus, e.g. 10 percent of 755 is 75.5 but a cap of 50
        // gives 50; 0 or no cap leaves it uncapped.
        return max.signum() > 0 && bonus.compareTo(max) > 0 ? max : bonus;
    }

    private JsonObject category(String id) {
        // null when no category has that id.
        for (JsonElement c : seed.getAsJsonArray("categories")) if (text(c, "id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    private int pageSize() {
        return Integer.parseInt(settings.get("page_size"));
    }

    private int minMinutes() {
        return Integer.parseInt(settings.get("min_minutes"));
    }

    private static String now() {
        // Server clock, in the TIME format.
        return LocalDateTime.now().format(TIME);
    }

    private static BigDecimal number(String s) {
        // Anything not a plain decimal counts as zero, e.g. null, "", "1e3", "1,000" or "+5";
        // surrounding spaces are trimmed, so " 12.50 " is 12.50.
        return s == null || !s.trim().matches("-?\\d+(\\.\\d+)?") ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String money(BigDecimal value) {
        // Zero is written "0" directly; toPlainString keeps stripped values from exponent form,
        // e.g. 580.00 gives "580" rather than "5.8E+2", and 75.50 gives "75.5".
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    static Map<String, Object> reply(String code, String message) {
        // Insertion order keeps responseCode and responseMessage first when the map is written
        // out.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("responseCode", code);
        body.put("responseMessage", message);
        return body;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        // value must not be null; rows missing the key never match.
        for (Map<String, String> m : list) if (value.equals(m.get(key))) return m;
        return null;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        // Takes key, value pairs; a null value is stored as "", so field checks elsewhere meet ""
        // rather than null, e.g. map("a", "1", "b", null) gives {a=1, b=}.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private static String text(JsonElement e, String key) {
        // A missing key makes get return null and this fails with NullPointerException.
        return e.getAsJsonObject().get(key).getAsString();
    }

    private List<Map<String, String>> rows(String key) {
        List<Map<String, String>> list = new ArrayList<>();
        // A fresh copy on each call, so changes to the result aren't kept; only the constructor's
        // copies are the live tables.
        for (JsonElement e : seed.getAsJsonArray(key)) list.add(row(e.getAsJsonObject()));
        return list;
    }

    private static Map<String, String> row(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        // Nested arrays and objects and JSON null are dropped; numbers and booleans become
        // strings, e.g. 25 becomes "25" and true becomes "true".
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        return m;
    }
}

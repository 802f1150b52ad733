/*
 * Keeps the user's profile, credentials, location, server addresses and chat-room details as named
 * entries. Every accessor hands a fixed literal key to PreferUtils, and every getter supplies a
 * default for a key that was never written. A put and a get for the same value share one key
 * string, so renaming a key in one means renaming it in the other. Clear methods write an empty
 * string instead of removing the key, which is why isLogin compares the stored user id with "".
 * clearPreference chains the single clear methods to reset the user-related entries and leaves the
 * device, location and server settings in place.
 */
package com.dalrevex.panoramic.tools;

import android.text.TextUtils;

//用户信息
public class SessionUtils {

    /**
     * Private so the class is used only through its static methods and is never instantiated.
     */
    private SessionUtils() {
    }

    public static void putUserPhone(String userPhone) {
        // The value goes to PreferUtils as given, with no validation or trimming on the way in.
        PreferUtils.put("userPhone", userPhone);
    }

    public static String getUserPhone() {
        // String getters fall back to "" for a key that was never written, so a caller cannot tell
        // an unset value from a cleared one.
        return PreferUtils.getString("userPhone", "");
    }

    public static void putMarketPhone(String marketPhone) {
        PreferUtils.put("marketPhone", marketPhone);
    }

    public static String getMarketPhone() {
        return PreferUtils.getString("marketPhone", "");
    }

    public static String getAmapId() {
        return PreferUtils.getString("amapId", "");
    }

    public static void putScore(String score) {
        PreferUtils.put("score", score);
    }

    public static boolean getIsUsed() {
        // Boolean flag stored under the lowercase key isused; it reads false until putisUsed has
        // stored a value.
        return PreferUtils.getBoolean("isused", false);
    }

    public static void putisUsed(boolean is) {
        PreferUtils.put("isused", is);
    }

    public static int getVersionCode() {
        // Reads 102 until putVersionCode has stored a value. The key is written here only as an
        // int, and it must stay an int for getInt.
        return PreferUtils.getInt("versionCode", 102);
    }

    public static void putVersionCode(int versionCode) {
        PreferUtils.put("versionCode", versionCode);
    }

    public static String getScore() {
        return PreferUtils.getString("score", "");
    }

    public static void putDeviceSn(String deviceSn) {
        PreferUtils.put("deviceSn", deviceSn);
    }

    public static void putAmapId(String amapId) {
        PreferUtils.put("amapId", amapId);
    }

    public static String getDeviceSn() {
        return PreferUtils.getString("deviceSn", "");
    }

    public static void clearScore() {
        PreferUtils.put("score", "");
    }

    public static void putUserId(String userId) {
        // Stored under user_id, the key isLogin checks, so storing any non-empty id here makes
        // isLogin return true.
        PreferUtils.put("user_id", userId);
    }

    public static String getUserId() {
        return PreferUtils.getString("user_id", "");
    }

    public static void putLoginName(String loginName) {
        PreferUtils.put("loginName", loginName);
    }

    public static String getLoginName() {
        return PreferUtils.getString("loginName", "");
    }

    public static void putToken(String token) {
        // Kept apart from access_token, although clearAccessToken resets both.
        PreferUtils.put("token", token);
    }

    public static String getToken() {
        return PreferUtils.getString("token", "");
    }

    public static void putBrowseCity(String browseCity) {
        // Reset by clearPreference through clearBrowseCity, while province and city are not.
        PreferUtils.put("browseCity", browseCity);
    }

    public static String getBrowseCity() {
        return PreferUtils.getString("browseCity", "");
    }

    public static void putHardware(String hardware) {
        PreferUtils.put("hardware", hardware);
    }

    public static String getHardware() {
        return PreferUtils.getString("hardware", "");
    }

    public static void clearUserId() {
        // Writes "" instead of deleting the key, so afterwards isLogin returns false and getUserId
        // returns "".
        PreferUtils.put("user_id", "");
    }

    public static void putLat(String lat) {
        PreferUtils.put("lat", lat);
    }

    public static String getLat() {
        // Trimmed on read because putLat stores the text as given; an unset key yields the fixed
        // fallback latitude, which is also trimmed.
        return PreferUtils.getString("lat", "31.273252").trim();
    }

    public static void putLng(String lng) {
        PreferUtils.put("lng", lng);
    }

    public static String getLng() {
        // Follows the same pattern as getLat: trimmed, with a fixed fallback longitude when the
        // key is unset.
        return PreferUtils.getString("lng", "121.517798").trim();
    }

    public static void putProvince(String province) {
        PreferUtils.put("province", province);
    }

    public static String getProvince() {
        // Trimmed, unlike getCity, which returns the stored text with any surrounding spaces.
        return PreferUtils.getString("province", "上海市").trim();
    }

    public static void putCity(String city) {
        PreferUtils.put("city", city);
    }

    public static String getCity() {
        return PreferUtils.getString("city", "上海市");
    }

    public static void putUserCart(String userCart) {
        PreferUtils.put("userCart", userCart);
    }

    public static String getUserCart() {
        return PreferUtils.getString("userCart", "");
    }

    public static void clearUserCart() {
        PreferUtils.put("userCart", "");
    }

    public static void putSex(String sex) {
        PreferUtils.put("sex", sex);
    }

    public static String getSex() {
        // Defaults to "1" rather than "", so an unset sex reads as a concrete value.
        return PreferUtils.getString("sex", "1");
    }

    public static void putMoney(String money) {
        PreferUtils.put("money", money);
    }

    public static void putIsReal(String isReal) {
        PreferUtils.put("isreal", isReal);
    }

    public static String getIsReal() {
        return PreferUtils.getString("isreal", "");
    }

    public static String getMoney() {
        // Defaults to "0.00", so an unset balance is still a numeric-looking string.
        return PreferUtils.getString("money", "0.00");
    }

    public static void putPwd(String pwd) {
        PreferUtils.put("pwd", pwd);
    }

    public static String getPwd() {
        return PreferUtils.getString("pwd", "");
    }

    public static void putPayType(String payType) {
        PreferUtils.put("payType", payType);
    }

    public static String getPayType() {
        return PreferUtils.getString("payType", "");
    }

    public static void putStealthType(String stealthType) {
        PreferUtils.put("stealthType", stealthType);
    }

    public static String getStealthType() {
        return PreferUtils.getString("stealthType", "");
    }

    public static void putMsgType(String msgType) {
        PreferUtils.put("msgType", msgType);
    }

    public static String getMsgType() {
        return PreferUtils.getString("msgType", "");
    }

    public static void putMsgInformType(String msgInformType) {
        PreferUtils.put("msgInformType", msgInformType);
    }

    public static String getMsgInformType() {
        return PreferUtils.getString("msgInformType", "");
    }

    public static void clearPayPwd() {
        PreferUtils.put("payPwd", "");
    }

    public static void putIsWorker(String isWorker) {
        PreferUtils.put("isWorker", isWorker);
    }

    public static String getIsWorker() {
        return PreferUtils.getString("isWorker", "");
    }

    public static void clearIsWorker() {
        PreferUtils.put("isWorker", "");
    }

    public static void putUserNiceName(String userNiceName) {
        // Stored under user_nicename, not under a key that matches the method's camel-case name.
        PreferUtils.put("user_nicename", userNiceName);
    }

    public static String getUserNiceName() {
        return PreferUtils.getString("user_nicename", "");
    }

    public static void clearUserNiceName() {
        PreferUtils.put("user_nicename", "");
    }

    public static void putIsPin(String ispin) {
        PreferUtils.put("ispin", ispin);
    }

    public static String getIsPin() {
        return PreferUtils.getString("ispin", "");
    }

    public static void putPhotoAddr(String photoAddr) {
        PreferUtils.put("photoAddr", photoAddr);
    }

    public static String getPhotoAddr() {
        return PreferUtils.getString("photoAddr", "");
    }

    public static void clearPhotoAddr() {
        PreferUtils.put("photoAddr", "");
    }

    public static void putGetAddr(String getAddr) {
        // The key is plain address, despite the GetAddr method names.
        PreferUtils.put("address", getAddr);
    }

    public static String getGetAddr() {
        return PreferUtils.getString("address", "");
    }

    public static void clearGetAddr() {
        PreferUtils.put("address", "");
    }

    public static void putUserType(String userType) {
        PreferUtils.put("user_type", userType);
    }

    public static String getUserType() {
        return PreferUtils.getString("user_type", "");
    }

    public static void putAuditType(String audit_type) {
        PreferUtils.put("audit_type", audit_type);
    }

    public static String getAuditType() {
        return PreferUtils.getString("audit_type", "");
    }

    public static void clearUserType() {
        PreferUtils.put("user_type", "");
    }

    public static void putAvatar(String icon) {
        PreferUtils.put("avatar", icon);
    }

    public static String getAvatar() {
        return PreferUtils.getString("avatar", "");
    }

    public static void putGuide(String guide) {
        PreferUtils.put("guide", guide);
    }

    public static String getGuide() {
        return PreferUtils.getString("guide", "");
    }

    public static void putUpLoadIpName(String upLoadIpName) {
        // The six server keys (uploadIpName, uploadIp, uploadPort and the three download keys) are
        // reset together by clearServicerInfo.
        PreferUtils.put("uploadIpName", upLoadIpName);
    }

    public static String getUpLoadIpName() {
        return PreferUtils.getString("uploadIpName", "");
    }

    public static void putUpLoadIp(String upLoadIp) {
        PreferUtils.put("uploadIp", upLoadIp);
    }

    public static String getUpLoadIp() {
        return PreferUtils.getString("uploadIp", "");
    }

    public static void putUpLoadPort(String upLoadPort) {
        // The port is kept as a String, so any numeric conversion is left to the caller.
        PreferUtils.put("uploadPort", upLoadPort);
    }

    public static String getUpLoadPort() {
        return PreferUtils.getString("uploadPort", "");
    }

    public static void putDownLoadIpName(String downLoadIpName) {
        PreferUtils.put("downloadIpName", downLoadIpName);
    }

    public static String gettDownLoadIpName() {
        return PreferUtils.getString("downloadIpName", "");
    }

    public static void puttDownLoadIp(String downLoadIp) {
        PreferUtils.put("downloadIp", downLoadIp);
    }

    public static String gettDownLoadIp() {
        return PreferUtils.getString("downloadIp", "");
    }

    public static void puttDownLoadPort(String downLoadPort) {
        PreferUtils.put("downloadPort", downLoadPort);
    }


    public static String gettHistory() {
        return PreferUtils.getString("history", "");
    }

    public static void putHistory(String history) {
        PreferUtils.put("history", history);
    }

    public static String gettDownLoadPort() {
        return PreferUtils.getString("downloadPort", "");
    }

    public static void clearServicerInfo() {
        // Each of the six server keys is set to "", so every server getter returns "" afterwards.
        PreferUtils.put("uploadPort", "");
        PreferUtils.put("uploadIp", "");
        PreferUtils.put("uploadIpName", "");
        PreferUtils.put("downloadPort", "");
        PreferUtils.put("downloadIp", "");
        PreferUtils.put("downloadIpName", "");
    }

    public static void putAccessToken(String access_token) {
        PreferUtils.put("access_token", access_token);
    }

    public static String getAccessToken() {
        return PreferUtils.getString("access_token", "");
    }

    public static void clearAccessToken() {
        // Resets both token and access_token, so the values from putToken and putAccessToken are
        // dropped together.
        PreferUtils.put("token", "");
        PreferUtils.put("access_token", "");
    }

    public static void clearBrowseCity() {
        PreferUtils.put("browseCity", "");
    }

    public static void clearAccId() {
        PreferUtils.put("accid", "");
    }

    public static void clearAvatar() {
        PreferUtils.put("avatar", "");
    }

    public static void clearUserPhone() {
        PreferUtils.put("userPhone", "");
    }

    public static boolean isLogin() {
        // TextUtils.equals compares by content, so only an id of exactly "" counts as logged out;
        // an id of "  " still counts as logged in.
        if (TextUtils.equals(PreferUtils.getString("user_id", ""), ""))
            return false;
        else
            return true;
    }

    public static String getAccid() {
        return PreferUtils.getString("accid", "");
    }

    public static void setAccid(String access_token) {
        // Stores the argument under accid despite the parameter name; getAccid and clearAccId use
        // the same key.
        PreferUtils.put("accid", access_token);
    }

    public static String getAccid_token() {
        return PreferUtils.getString("accid_token", "");
    }

    public static void setAccid_token(String accid_token) {
        PreferUtils.put("accid_token", accid_token);
    }

    public static void saveRoomId(String roomId) {
        PreferUtils.put("roomId", roomId);
    }

    public static String getRoomId() {
        // The room id, name and picture use three separate keys, and no clear method here resets
        // them.
        return PreferUtils.getString("roomId", "");
    }

    public static void saveRoomName(String roomName) {
        PreferUtils.put("roomName", roomName);
    }

    public static void saveRoomPic(String roomPic) {
        PreferUtils.put("roomPic", roomPic);
    }

    public static String getRoomPic() {
        return PreferUtils.getString("roomPic", "");
    }

    public static String getRoomName() {
        return PreferUtils.getString("roomName", "");
    }


    public static void putManito(boolean isManito) {
        PreferUtils.put("isManito", isManito);
    }

    public static boolean getManito() {
        // Reads false until putManito has stored a value.
        return PreferUtils.getBoolean("isManito", false);
    }

    public static void putHouseOwner(boolean house_owner) {
        PreferUtils.put("house_owner", house_owner);
    }

    public static boolean getHouseOwner() {
        return PreferUtils.getBoolean("house_owner", false);
    }

    public static void putLevel(int level) {
        PreferUtils.put("level", level);
    }

    public static int getLevel() {
        // Reads 0 until putLevel has stored a value.
        return PreferUtils.getInt("level", 0);
    }

    public static String getHx_user() {
        return PreferUtils.getString("hx_user", "");
    }

    public static void putHx_user_pwd(String hx_user_pwd) {
        PreferUtils.put("hx_user_pwd", hx_user_pwd);
    }

    public static String getHxLogin() {
        return PreferUtils.getString("hx_login", "");
    }

    public static void putHxLogin(String hx_login) {
        PreferUtils.put("hx_login", hx_login);
    }

    public static String getHx_user_pwd() {
        return PreferUtils.getString("hx_user_pwd", "");
    }

    public static void putHx_user_status(String hx_user_status) {
        PreferUtils.put("hx_user_status", hx_user_status);
    }

    public static String getHx_user_status() {
        // Defaults to "0" rather than "", unlike most of the string getters here.
        return PreferUtils.getString("hx_user_status", "0");
    }

    public static void putUserPwd(String pwd) {
        PreferUtils.put("userPwd", pwd);
    }

    public static String getUserPwd() {
        return PreferUtils.getString("userPwd", "");
    }

    public static void clearPwd() {
        // Resets both password keys in one call: pwd, written by putPwd, and userPwd, written by
        // putUserPwd.
        PreferUtils.put("pwd", "");
        PreferUtils.put("userPwd", "");
    }

    public static void putAppointmentRights(String appointmentRights) {
        PreferUtils.put("appointmentRights", appointmentRights);
    }

    public static String getAppointmentRights() {
        return PreferUtils.getString("appointmentRights", "");
    }

    public static void putIsSale(String salePerson) {
        // The key is salePerson, not a name derived from isSale.
        PreferUtils.put("salePerson", salePerson);
    }

    public static String getIsSale() {
        return PreferUtils.getString("salePerson", "");
    }

    public static void clearPreference() {
        // Makes 14 clear calls. clearAccessToken and clearPwd each reset two keys, so 16 keys end
        // up as "". The order has no effect because each call writes different keys. Keys with no
        // call here, such as userPhone, deviceSn, lat, lng, the server settings, the room entries
        // and the hx entries, keep their values.
        clearAvatar();
        clearPhotoAddr();
        clearScore();
        clearUserId();
        clearUserNiceName();
        clearUserType();
        clearGetAddr();
        clearUserCart();//购物车
        clearPayPwd();
        clearIsWorker();
        clearAccessToken();
        clearPwd();

        clearAccId();
        clearBrowseCity();

    }
}

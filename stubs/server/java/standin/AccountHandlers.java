package standin;

import java.util.Map;

import standin.Model.Guild;
import standin.Model.Room;
import standin.Model.User;

/**
 * Stand-in for the app's server: accounts (register by phone and SMS code, login, user info, password, profile).
 * errCode values: "" ok, "A0011" wrong SMS code, "A0012" name or phone already taken, "A0013" wrong name or
 * password, "E0002" wrong old password, "U001" no such user.
 */
public class AccountHandlers {

    /** picture given to new accounts */
    static final String DEFAULT_HEAD = "img/head_default.png";

    private final Store store;

    AccountHandlers(Store store) {
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("api/checkPhone", this::checkPhone);
        routes.put("api/checkUseName", this::checkUseName);
        routes.put("api/sendMsgCode", this::sendMsgCode);
        routes.put("api/userRegister", this::userRegister);
        routes.put("api/userLogin", this::userLogin);
        routes.put("api/queryUser", this::queryUser);
        routes.put("api/updatePassword", this::updatePassword);
        routes.put("api/updateUser", this::updateUser);
    }

    //手机号是否可用（未注册）: phone
    private Object checkPhone(Request r) {
        return Json.obj("result", store.userByPhone(r.get("phone")) == null);
    }

    //用户名是否可用: name
    private Object checkUseName(Request r) {
        return Json.obj("result", store.userByName(r.get("name")) == null);
    }

    //获取验证码: phone, type (Register / Enter / Bind); the code goes to the log instead of a text message
    private Object sendMsgCode(Request r) {
        store.newSmsCode(r.get("phone"), r.get("type"));
        return Json.obj("errCode", "");
    }

    //注册: code, phone, name, password (MD5)
    private Object userRegister(Request r) {
        if (!store.smsCodeMatches(r.get("phone"), "Register", r.get("code"))) {
            return Json.obj("errCode", "A0011");
        }
        if (store.userByName(r.get("name")) != null || store.userByPhone(r.get("phone")) != null) {
            return Json.obj("errCode", "A0012");
        }
        User u = new User();
        u.id = store.nextId("u");
        u.name = r.get("name");
        u.phone = r.get("phone");
        u.password = r.get("password");
        u.headUrl = DEFAULT_HEAD;
        store.users.add(u);
        return Json.obj("errCode", "", "userInfo", loginInfo(u));
    }

    //登录: name, password (MD5), ip; a wrong pair answers without userInfo
    private Object userLogin(Request r) {
        User u = store.userByName(r.get("name"));
        if (u == null || !u.password.equals(r.get("password"))) {
            return Json.obj("errCode", "A0013");
        }
        return Json.obj("errCode", "", "userInfo", loginInfo(u));
    }

    /** RegisterSuccessBean.UserInfoBean */
    private Map<String, Object> loginInfo(User u) {
        Room room = store.roomOf(u);
        Guild guild = store.guildOf(u);
        return Json.obj("id", u.id, "roleType", u.roleType,
                "roomId", room == null ? "" : room.id,
                "roomRoleType", room == null ? "" : "Teacher",
                "theId", guild == null ? "" : guild.id,
                "name", u.name, "headUrl", u.headUrl);
    }

    //查询个人信息: id
    private Object queryUser(Request r) {
        User u = store.user(r.get("id"));
        if (u == null) {
            return Json.obj("errCode", "U001");
        }
        Room room = store.roomOf(u);
        Guild guild = store.guildOf(u);
        return Json.obj("errCode", "", "userInfo", Json.obj("nickname", u.name, "coins", u.coins,
                "roomId", room == null ? "" : room.id,
                "roomName", room == null ? "" : room.name,
                "roomRoleType", room == null ? "" : "Teacher",
                "theId", guild == null ? "" : guild.id));
    }

    //修改密码: name, oldPassword, newPassword (MD5)
    private Object updatePassword(Request r) {
        User u = store.userByName(r.get("name"));
        if (u == null) {
            return Json.obj("errCode", "U001");
        }
        if (!u.password.equals(r.get("oldPassword"))) {
            return Json.obj("errCode", "E0002");
        }
        u.password = r.get("newPassword");
        return Json.obj("errCode", "");
    }

    /**
     * 更新用户信息: id and any of nickname (EditNickActivity; it renames the account, as the app keeps the new
     * nickname as its login name), headUrl (IndividualDataActivity), phone + code (BindTheContactActivity, SMS
     * code of type Bind).
     */
    private Object updateUser(Request r) {
        User u = store.user(r.get("id"));
        if (u == null) {
            return Json.obj("errCode", "U001");
        }
        if (r.has("phone")) {
            if (!store.smsCodeMatches(r.get("phone"), "Bind", r.get("code"))) {
                return Json.obj("errCode", "A0011");
            }
            User other = store.userByPhone(r.get("phone"));
            if (other != null && other != u) {
                return Json.obj("errCode", "A0012");
            }
        }
        if (r.has("nickname")) {
            User other = store.userByName(r.get("nickname"));
            if (other != null && other != u) {
                return Json.obj("errCode", "A0012");
            }
            u.name = r.get("nickname");
        }
        if (r.has("phone")) {
            u.phone = r.get("phone");
        }
        if (r.has("headUrl")) {
            u.headUrl = r.get("headUrl");
        }
        return Json.obj("errCode", "");
    }
}

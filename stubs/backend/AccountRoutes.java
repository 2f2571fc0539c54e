package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Random;

/**
 * The calls of the account, settings and web screens, answered by the school backend stand-in (see SchoolBackend).
 */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(SchoolBackend b) {
        b.seed("account-seed.json");
        JsonObject s = b.state;
        // 注册、找回密码前尚未登录
        Routes.OPEN.add("/user/senddata");
        Routes.OPEN.add("/user/register");
        Routes.OPEN.add("/user/backpassword");

        b.route("/user/sendData", call -> {
            String phone = call.field("phone");
            if (!phone.matches("1\\d{10}")) {
                return SchoolBackend.reply(1, "手机号码格式不正确", null);
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            s.getAsJsonObject("sms_codes").addProperty(phone, code);
            return SchoolBackend.ok(null);
        });
        b.route("/user/register", call -> {
            String phone = call.field("phone_no");
            if (SchoolBackend.find(s.getAsJsonArray("users"), "phone_no", phone) != null
                    || SchoolBackend.find(s.getAsJsonArray("users"), "username", phone) != null) {
                return SchoolBackend.reply(1, "该手机号已注册", null);
            }
            if (call.field("pwd").isEmpty()) {
                return SchoolBackend.reply(1, "请输入密码", null);
            }
            if (!takeCode(s, phone, call.field("code"))) {
                return SchoolBackend.reply(1, "验证码错误", null);
            }
            JsonArray users = s.getAsJsonArray("users");
            JsonObject user = new JsonObject();
            user.addProperty("username", phone);
            user.addProperty("pwd", call.field("pwd"));
            user.addProperty("user_id", String.valueOf(1001 + users.size()));
            user.addProperty("member_id", String.valueOf(2001 + users.size()));
            for (String key : new String[]{"realname", "nickname", "photo", "plate_name", "school"}) {
                user.addProperty(key, "");
            }
            user.addProperty("sex", "0");
            user.addProperty("plate_id", "0");
            user.addProperty("grade_id", "0");
            user.add("school_id", new JsonArray());
            user.addProperty("phone_no", phone);
            user.addProperty("phone_bind", "1");
            JsonObject juser = new JsonObject();
            juser.addProperty("username", "stu_" + user.get("member_id").getAsString());
            juser.addProperty("userpwd", "im" + user.get("member_id").getAsString());
            user.add("juser", juser);
            user.addProperty("credits", "0");
            user.add("classes", new JsonArray());
            user.add("records", new JsonArray());
            users.add(user);
            return SchoolBackend.ok(null);
        });
        b.route("/user/backPassword", call -> {
            JsonObject user = SchoolBackend.find(s.getAsJsonArray("users"), "phone_no", call.field("phone"));
            if (user == null || !"1".equals(user.get("phone_bind").getAsString())) {
                return SchoolBackend.reply(1, "该手机号未绑定账号", null);
            }
            return setPassword(s, user, call);
        });
        b.route("/user/editPwd", call -> {
            if (!call.field("phone").equals(call.user.get("phone_no").getAsString())) {
                return SchoolBackend.reply(1, "手机号与绑定的手机号不一致", null);
            }
            return setPassword(s, call.user, call);
        });
        b.route("/user/bindPhone", call -> {
            String phone = call.field("phone");
            if ("0".equals(call.field("bind"))) {
                if (!"1".equals(call.user.get("phone_bind").getAsString()) || !phone.equals(call.user.get("phone_no").getAsString())) {
                    return SchoolBackend.reply(1, "该手机号未绑定", null);
                }
            } else {
                JsonObject other = SchoolBackend.find(s.getAsJsonArray("users"), "phone_no", phone);
                if (other != null && other != call.user) {
                    return SchoolBackend.reply(1, "该手机号已绑定其他账号", null);
                }
            }
            if (!takeCode(s, phone, call.field("code"))) {
                return SchoolBackend.reply(1, "验证码错误", null);
            }
            boolean bind = !"0".equals(call.field("bind"));
            call.user.addProperty("phone_no", bind ? phone : "");
            call.user.addProperty("phone_bind", bind ? "1" : "0");
            return SchoolBackend.ok(null);
        });
        // 安装包：各版本的文件地址由文件服务器直接下载
        for (JsonElement element : s.getAsJsonArray("app_releases")) {
            JsonObject release = element.getAsJsonObject();
            b.serve(java.net.URI.create(release.get("filepath").getAsString()).getPath(), apk(release));
        }
        b.route("/user/checkUpdates", call -> {
            JsonObject latest = null;
            for (JsonElement element : s.getAsJsonArray("app_releases")) {
                JsonObject release = element.getAsJsonObject();
                if (release.get("os").getAsString().equals(call.field("os"))
                        && release.get("role").getAsString().equals(call.field("role"))
                        && release.get("appname").getAsString().equals(call.field("appname"))
                        && (latest == null || number(release, "version") > number(latest, "version"))) {
                    latest = release;
                }
            }
            if (latest == null) {
                return SchoolBackend.reply(1, "未找到该应用", null);
            }
            int version;
            try {
                version = Integer.parseInt(call.field("version"));
            } catch (NumberFormatException e) {
                return SchoolBackend.reply(1, "版本号错误", null);
            }
            if (number(latest, "version") <= version) {
                return SchoolBackend.ok(null);
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"version", "must_upgrade", "upgrade_text", "filepath"}) {
                data.add(key, latest.get(key));
            }
            return SchoolBackend.ok(data);
        });
        b.route("/scan/url", call -> {
            String str = call.field("str");
            JsonObject code = SchoolBackend.find(s.getAsJsonArray("qr_codes"), "str", str);
            if (code != null) {
                return SchoolBackend.ok(code.get("url"));
            }
            // 班级二维码：加入班级
            JsonObject cls = SchoolBackend.find(s.getAsJsonArray("classes"), "qr_url", str);
            if (cls != null) {
                return SchoolBackend.ok(new com.google.gson.JsonPrimitive("tongyiedu://app/schoolclass/join?id=" + cls.get("id").getAsString()));
            }
            return SchoolBackend.reply(1, "无法识别的二维码", null);
        });
        b.route("/user/updateInfo", call -> {
            String info = call.field("info");
            String data = call.field("data");
            if ("nickname".equals(info) && data.isEmpty()) {
                return SchoolBackend.reply(1, "昵称不能为空", null);
            }
            if ("sex".equals(info) && !data.equals("1") && !data.equals("2")) {
                return SchoolBackend.reply(1, "性别错误", null);
            }
            if (!"nickname".equals(info) && !"sex".equals(info) && !"photo".equals(info)) {
                return SchoolBackend.reply(1, "不支持修改该信息", null);
            }
            call.user.addProperty(info, data);
            return SchoolBackend.ok(null);
        });
        b.route("/user/authReport", call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("auth_reports"), "user_id", call.user.get("user_id").getAsString())) {
                JsonObject report = element.getAsJsonObject().deepCopy();
                report.remove("user_id");
                mine.add(report);
            }
            return SchoolBackend.ok(mine);
        });
        b.route("/Subjectsbook/getCourseID", call -> {
            // 题目对应的讲解课程
            JsonObject question = SchoolBackend.find(s.getAsJsonArray("question_courses"), "question_id", call.field("question_id"));
            if (question == null) {
                return SchoolBackend.reply(1, "该题暂无讲解课程", null);
            }
            return SchoolBackend.ok(question.get("course_id"));
        });
        b.route("/faq/category", call -> SchoolBackend.ok(s.getAsJsonArray("faq_categories")));
        b.route("/faq/advice", call -> {
            JsonArray items;
            try {
                items = JsonParser.parseString(call.field("content")).getAsJsonArray();
            } catch (RuntimeException e) {
                return SchoolBackend.reply(1, "反馈内容格式错误", null);
            }
            if (items.size() == 0) {
                return SchoolBackend.reply(1, "请输入反馈内容", null);
            }
            JsonObject advice = new JsonObject();
            advice.add("user_id", call.user.get("user_id"));
            advice.addProperty("type", call.field("type"));
            advice.add("content", items);
            s.getAsJsonArray("advices").add(advice);
            return SchoolBackend.ok(null);
        });
    }

    /** Checks the code last sent to the phone and uses it up. */
    private static boolean takeCode(JsonObject s, String phone, String code) {
        JsonObject codes = s.getAsJsonObject("sms_codes");
        if (code.isEmpty() || !codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static JsonObject setPassword(JsonObject s, JsonObject user, SchoolBackend.Call call) {
        if (call.field("pwd").isEmpty()) {
            return SchoolBackend.reply(1, "请输入密码", null);
        }
        if (!takeCode(s, call.field("phone"), call.field("code"))) {
            return SchoolBackend.reply(1, "验证码错误", null);
        }
        user.addProperty("pwd", call.field("pwd"));
        return SchoolBackend.ok(null);
    }

    /** A small package (a zip, as an apk is) that names the release it is. */
    private static byte[] apk(JsonObject release) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/release.txt"));
            zip.write((release.get("appname").getAsString() + " " + release.get("os").getAsString() + " "
                    + release.get("version").getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static int number(JsonObject object, String key) {
        try {
            return Integer.parseInt(object.get(key).getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;

/**
 * The calls of the Class tab, class screens and chat, answered by the school backend stand-in (see SchoolBackend).
 * Class members are the seed users whose "classes" hold the class, plus the class's teachers
 * (class_teachers); a member's "id" is their user_id. Bans end at an epoch second (class_bans).
 * A chat message sent through sendMsg is relayed to the class's IM group (ImServer), as the real
 * backend relays it through the IM service.
 */
final class ClassChatRoutes {
    /** Class files per page. */
    static final int PAGE_SIZE = 10;

    private ClassChatRoutes() {
    }

    static void register(SchoolBackend b) {
        b.seed("classchat-seed.json");
        JsonObject s = b.state;
        // 可通过邀请加入的其他班级
        s.getAsJsonArray("classes").addAll(s.getAsJsonArray("extra_classes"));
        // 班级文件放在这台服务器上：地址指向它，GET 取回 file_size 个字节
        for (JsonElement element : s.getAsJsonArray("class_files")) {
            JsonObject file = element.getAsJsonObject();
            String path = java.net.URI.create(file.get("file_url").getAsString()).getPath();
            byte[] name = file.get("file_name").getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            byte[] bytes = new byte[Integer.parseInt(file.get("file_size").getAsString())];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = name[i % name.length];
            }
            b.serve(path, bytes);
            file.addProperty("file_url", b.url() + path);
        }

        b.route("/classroom/info", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("name", cls.get("name"));
            data.add("logo_url", cls.get("logo_url"));
            data.addProperty("num", String.valueOf(members(s, cls.get("id").getAsString()).size()));
            return SchoolBackend.ok(data);
        });
        b.route("/classroom/join", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            JsonArray classes = call.user.getAsJsonArray("classes");
            if (classes.contains(cls.get("id"))) {
                return SchoolBackend.reply(1, "你已在该班级中", null);
            }
            classes.add(cls.get("id"));
            return SchoolBackend.ok(null);
        });
        b.route("/classroom/members", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            return SchoolBackend.ok(members(s, cls.get("id").getAsString()));
        });
        b.route("/classroom/member", call -> {
            JsonObject member = member(s, call.field("class_id"), call.field("user_id"));
            if (member == null) {
                return SchoolBackend.reply(1, "该成员不在班级中", null);
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"member_id", "nickname", "photo", "realname"}) {
                data.add(key, member.get(key));
            }
            return SchoolBackend.ok(data);
        });
        b.route("/classroom/className", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            if (!isManager(s, call.field("class_id"), userOf(call))) {
                return SchoolBackend.reply(1, "只有班级管理员可以修改班级名称", null);
            }
            if (call.field("class_name").trim().isEmpty()) {
                return SchoolBackend.reply(1, "请输入班级名称", null);
            }
            cls.addProperty("name", call.field("class_name").trim());
            return SchoolBackend.ok(null);
        });
        b.route("/classroom/setManager", call -> {
            String classId = call.field("class_id");
            if (!isManager(s, classId, userOf(call))) {
                return SchoolBackend.reply(1, "只有班级管理员可以设置管理员", null);
            }
            if (member(s, classId, call.field("user_id")) == null) {
                return SchoolBackend.reply(1, "该成员不在班级中", null);
            }
            JsonArray managers = s.getAsJsonArray("class_managers");
            JsonObject found = null;
            for (JsonElement element : Routes.where(managers, "class_id", classId)) {
                if (element.getAsJsonObject().get("user_id").getAsString().equals(call.field("user_id"))) {
                    found = element.getAsJsonObject();
                }
            }
            // 已是管理员则取消，否则设为管理员
            if (found != null) {
                managers.remove(found);
            } else {
                JsonObject manager = new JsonObject();
                manager.addProperty("class_id", classId);
                manager.addProperty("user_id", call.field("user_id"));
                managers.add(manager);
            }
            return SchoolBackend.ok(null);
        });
        b.route("/classroom/banState", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            if (member(s, call.field("class_id"), call.field("user_id")) == null) {
                return SchoolBackend.reply(1, "该成员不在班级中", null);
            }
            return SchoolBackend.ok(new JsonPrimitive(banLeft(s, cls, call.field("user_id"), "1".equals(call.field("only")))));
        });
        b.route("/classroom/banStudent", call -> {
            String classId = call.field("class_id");
            if (classOf(s, classId) == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            if (!isManager(s, classId, userOf(call))) {
                return SchoolBackend.reply(1, "只有班级管理员可以禁言", null);
            }
            JsonObject member = member(s, classId, call.field("user_id"));
            if (member == null) {
                return SchoolBackend.reply(1, "该成员不在班级中", null);
            }
            if ("1".equals(member.get("is_teacher").getAsString())) {
                return SchoolBackend.reply(1, "不能禁言老师", null);
            }
            long time;
            try {
                time = Long.parseLong(call.field("time"));
            } catch (NumberFormatException e) {
                return SchoolBackend.reply(1, "禁言时长有误", null);
            }
            if (time < 0) {
                return SchoolBackend.reply(1, "禁言时长有误", null);
            }
            JsonArray bans = s.getAsJsonArray("class_bans");
            for (JsonElement element : Routes.where(bans, "class_id", classId)) {
                if (element.getAsJsonObject().get("user_id").getAsString().equals(call.field("user_id"))) {
                    bans.remove(element);
                }
            }
            if (time > 0) {
                JsonObject ban = new JsonObject();
                ban.addProperty("class_id", classId);
                ban.addProperty("user_id", call.field("user_id"));
                ban.addProperty("until", now() + time);
                bans.add(ban);
            }
            return SchoolBackend.ok(null);
        });
        b.route("/classroom/sendMsg", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            String userId = userOf(call);
            if (cls == null || member(s, call.field("class_id"), userId) == null) {
                return SchoolBackend.reply(1, "你不在该班级中", null);
            }
            if (banLeft(s, cls, userId, false) > 0) {
                return SchoolBackend.reply(1, "你已被禁言", null);
            }
            JsonObject msg;
            try {
                msg = JsonParser.parseString(call.field("msg")).getAsJsonObject();
            } catch (RuntimeException e) {
                return SchoolBackend.reply(1, "消息格式有误", null);
            }
            MessageContent content;
            String type = call.field("type");
            if ("text".equals(type)) {
                String text = msg.has("text") ? msg.get("text").getAsString() : "";
                if (text.trim().isEmpty()) {
                    return SchoolBackend.reply(1, "消息不能为空", null);
                }
                content = new TextContent(text);
            } else if ("image".equals(type) || "voice".equals(type)) {
                JsonObject upload = msg.has("media_id")
                        ? SchoolBackend.find(s.getAsJsonArray("class_uploads"), "media_id", msg.get("media_id").getAsString()) : null;
                if (upload == null || !upload.get("class_id").getAsString().equals(cls.get("id").getAsString())) {
                    return SchoolBackend.reply(1, "文件不存在", null);
                }
                content = FileContent.restore(upload.get("fname").getAsString(), upload.get("fsize").getAsLong(),
                        upload.get("path").getAsString(), null);
                if ("voice".equals(type)) {
                    content.setStringExtra("voice", "1");
                    content.setStringExtra("duration", msg.has("duration") ? msg.get("duration").getAsString() : "0");
                }
            } else {
                return SchoolBackend.reply(1, "不支持的消息类型", null);
            }
            JsonObject sender = member(s, cls.get("id").getAsString(), userId);
            content.setStringExtra("user_id", userId);
            content.setStringExtra("name", sender.get("realname").getAsString());
            content.setStringExtra("icon", sender.get("photo").getAsString());
            JsonObject juser = call.user.getAsJsonObject("juser");
            if (ImServer.getUser(juser.get("username").getAsString()) == null) {
                ImServer.registerUser(juser.get("username").getAsString(), juser.get("userpwd").getAsString(),
                        sender.get("realname").getAsString());
            }
            ImServer.sendToGroup(Long.parseLong(cls.get("jpush_gid").getAsString()), juser.get("username").getAsString(), content);
            JsonObject record = new JsonObject();
            record.add("class_id", cls.get("id"));
            record.addProperty("user_id", userId);
            record.addProperty("type", type);
            record.add("msg", msg);
            s.getAsJsonArray("class_messages").add(record);
            return SchoolBackend.ok(new JsonPrimitive(0));
        });
        b.route("/classroom/JUpload", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null || member(s, call.field("class_id"), userOf(call)) == null) {
                return SchoolBackend.reply(1, "你不在该班级中", null);
            }
            if (!"image".equals(call.field("type")) && !"voice".equals(call.field("type"))) {
                return SchoolBackend.reply(1, "不支持的文件类型", null);
            }
            byte[] bytes = call.files.get("file");
            if (bytes == null || bytes.length == 0) {
                return SchoolBackend.reply(1, "请选择文件", null);
            }
            JsonArray uploads = s.getAsJsonArray("class_uploads");
            JsonObject upload = new JsonObject();
            upload.addProperty("media_id", "m" + (uploads.size() + 1));
            upload.add("class_id", cls.get("id"));
            upload.addProperty("fname", call.field("file"));
            upload.addProperty("fsize", bytes.length);
            try {
                File file = File.createTempFile("jupload", "-" + call.field("file"));
                file.deleteOnExit();
                Files.write(file.toPath(), bytes);
                upload.addProperty("path", file.getAbsolutePath());
            } catch (IOException e) {
                return SchoolBackend.reply(1, "上传失败", null);
            }
            uploads.add(upload);
            JsonObject data = new JsonObject();
            data.add("media_id", upload.get("media_id"));
            data.addProperty("duration", 0);
            return SchoolBackend.ok(data);
        });
        b.route("/resfile/image", call -> {
            byte[] bytes = call.files.get("file");
            if (bytes == null || bytes.length == 0) {
                return SchoolBackend.reply(1, "请选择文件", null);
            }
            String name = call.field("file");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            JsonArray saved = s.has("resfiles") ? s.getAsJsonArray("resfiles") : new JsonArray();
            s.add("resfiles", saved);
            saved.add(name);
            JsonObject reply = SchoolBackend.ok(null);
            reply.addProperty("file_name", name);
            reply.addProperty("file_ext", ext);
            reply.addProperty("file_size", String.valueOf(bytes.length));
            reply.addProperty("file_url", "https://api.school.example/upload/" + saved.size() + (ext.isEmpty() ? "" : "." + ext));
            return reply;
        });
        b.route("/classroom/upload", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null || member(s, call.field("class_id"), userOf(call)) == null) {
                return SchoolBackend.reply(1, "你不在该班级中", null);
            }
            if (call.field("file_url").isEmpty() || call.field("file_name").isEmpty()) {
                return SchoolBackend.reply(1, "请先上传文件", null);
            }
            JsonObject file = new JsonObject();
            file.add("class_id", cls.get("id"));
            file.addProperty("is_img", "1".equals(call.field("is_img")) ? "1" : "0");
            for (String key : new String[]{"file_name", "file_ext", "file_size", "file_url", "file_mime_type"}) {
                file.addProperty(key, call.field(key));
            }
            file.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            file.addProperty("user_id", userOf(call));
            s.getAsJsonArray("class_files").add(file);
            return SchoolBackend.ok(null);
        });
        b.route("/classroom/file", call -> {
            JsonObject cls = classOf(s, call.field("class_id"));
            if (cls == null) {
                return SchoolBackend.reply(1, "班级不存在", null);
            }
            JsonArray all = Routes.where(Routes.where(s.getAsJsonArray("class_files"), "class_id", cls.get("id").getAsString()),
                    "is_img", "1".equals(call.field("is_img")) ? "1" : "0");
            int page;
            try {
                page = Math.max(1, Integer.parseInt(call.field("page")));
            } catch (NumberFormatException e) {
                page = 1;
            }
            JsonArray part = new JsonArray();
            // 新上传的在前
            for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE; i >= Math.max(0, all.size() - page * PAGE_SIZE); i--) {
                JsonObject file = all.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"create_time", "file_ext", "file_name", "file_size", "file_url"}) {
                    row.add(key, file.get(key));
                }
                JsonObject uploader = member(s, cls.get("id").getAsString(), file.get("user_id").getAsString());
                JsonObject user = new JsonObject();
                user.addProperty("photo", uploader == null ? "" : uploader.get("photo").getAsString());
                user.addProperty("realname", uploader == null ? "" : uploader.get("realname").getAsString());
                row.add("user", user);
                part.add(row);
            }
            return SchoolBackend.ok(part);
        });
    }

    private static String userOf(SchoolBackend.Call call) {
        return call.user.get("user_id").getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject classOf(JsonObject s, String classId) {
        return SchoolBackend.find(s.getAsJsonArray("classes"), "id", classId);
    }

    private static boolean isManager(JsonObject s, String classId, String userId) {
        for (JsonElement element : Routes.where(s.getAsJsonArray("class_managers"), "class_id", classId)) {
            if (element.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The class's teachers, then its students, as ClassMembersBean rows (with member_id and nickname). */
    private static JsonArray members(JsonObject s, String classId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : Routes.where(s.getAsJsonArray("class_teachers"), "class_id", classId)) {
            JsonObject teacher = element.getAsJsonObject();
            rows.add(row(s, classId, teacher, "1", teacher.get("letters").getAsString(), teacher.get("is_master").getAsString()));
        }
        for (JsonElement element : s.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.getAsJsonArray("classes").contains(new JsonPrimitive(classId))) {
                JsonObject letters = s.getAsJsonObject("member_letters");
                String id = user.get("user_id").getAsString();
                rows.add(row(s, classId, user, "0", letters.has(id) ? letters.get(id).getAsString() : "#", "0"));
            }
        }
        return rows;
    }

    private static JsonObject row(JsonObject s, String classId, JsonObject person, String teacher, String letters, String master) {
        JsonObject row = new JsonObject();
        String id = person.get("user_id").getAsString();
        row.addProperty("id", id);
        row.addProperty("user_id", id);
        row.addProperty("is_manager", isManager(s, classId, id) ? "1" : "0");
        row.addProperty("is_master", master);
        row.addProperty("is_teacher", teacher);
        row.addProperty("letters", letters);
        for (String key : new String[]{"photo", "realname", "member_id", "nickname"}) {
            row.add(key, person.get(key));
        }
        return row;
    }

    private static JsonObject member(JsonObject s, String classId, String userId) {
        return SchoolBackend.find(members(s, classId), "user_id", userId);
    }

    /**
     * Seconds left of the member's ban; unless only is set, a whole-class ban (class_ban "1" with
     * ban_time seconds) counts too.
     */
    private static long banLeft(JsonObject s, JsonObject cls, String userId, boolean only) {
        long left = 0;
        for (JsonElement element : Routes.where(s.getAsJsonArray("class_bans"), "class_id", cls.get("id").getAsString())) {
            JsonObject ban = element.getAsJsonObject();
            if (ban.get("user_id").getAsString().equals(userId)) {
                left = Math.max(left, ban.get("until").getAsLong() - now());
            }
        }
        if (!only && "1".equals(cls.get("class_ban").getAsString())) {
            left = Math.max(left, Long.parseLong(cls.get("ban_time").getAsString()));
        }
        return left;
    }
}

package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The calls the school backend stand-in answers (see SchoolBackend), each from the state and the
 * call's fields.
 */
final class Routes {
    /** Calls answered without a login token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("/user/login", "/tongji/enter", "/tongji/leave"));

    private Routes() {
    }

    static void register(SchoolBackend b) {
        JsonObject s = b.state;
        AccountRoutes.register(b);
        StudyRoutes.register(b);
        HomeworkRoutes.register(b);
        ClassChatRoutes.register(b);
        GrowUpRoutes.register(b);
        MallRoutes.register(b);
        MeRoutes.register(b);

        b.route("/user/login", call -> {
            JsonObject user = SchoolBackend.find(s.getAsJsonArray("users"), "username", call.field("username"));
            if (user == null || !user.get("pwd").getAsString().equals(call.field("pwd"))) {
                return SchoolBackend.reply(1, "账号或密码错误", null);
            }
            JsonObject data = profile(user);
            data.addProperty("token", b.newSession(user));
            return SchoolBackend.ok(data);
        });
        b.route("/tongji/enter", call -> {
            JsonArray logs = s.getAsJsonArray("logs");
            JsonObject log = new JsonObject();
            log.addProperty("log_id", String.valueOf(logs.size() + 1));
            log.addProperty("type", call.field("type"));
            log.addProperty("open", true);
            logs.add(log);
            JsonObject reply = SchoolBackend.ok(null);
            reply.addProperty("log_id", log.get("log_id").getAsString());
            return reply;
        });
        b.route("/tongji/leave", call -> {
            JsonObject log = SchoolBackend.find(s.getAsJsonArray("logs"), "log_id", call.field("log_id"));
            if (log == null) {
                return SchoolBackend.reply(1, "no such log", null);
            }
            log.addProperty("open", false);
            return SchoolBackend.ok(null);
        });
        b.route("/user/getPlate", call -> {
            JsonArray plates = s.getAsJsonArray("plates").deepCopy();
            for (JsonElement element : plates) {
                JsonObject plate = element.getAsJsonObject();
                plate.addProperty("check", plate.get("id").getAsString().equals(str(call.user, "plate_id")));
                for (JsonElement child : plate.getAsJsonArray("children")) {
                    child.getAsJsonObject().addProperty("check",
                            child.getAsJsonObject().get("grade_id").getAsString().equals(str(call.user, "grade_id")));
                }
            }
            return SchoolBackend.ok(plates);
        });
        b.route("/user/updatePlate", call -> {
            JsonObject plate = SchoolBackend.find(s.getAsJsonArray("plates"), "id", call.field("plate_id"));
            if (plate == null || SchoolBackend.find(plate.getAsJsonArray("children"), "grade_id", call.field("grade_id")) == null) {
                return SchoolBackend.reply(1, "请选择学段和年级", null);
            }
            call.user.addProperty("plate_id", call.field("plate_id"));
            call.user.addProperty("plate_name", plate.get("name").getAsString());
            call.user.addProperty("grade_id", call.field("grade_id"));
            return SchoolBackend.ok(null);
        });
        b.route("/home/getSchoolApply", call -> {
            String school = call.user.getAsJsonArray("school_id").get(0).getAsJsonObject().get("id").getAsString();
            return SchoolBackend.ok(SchoolBackend.find(s.getAsJsonArray("schools"), "id", school));
        });
        b.route("/Widget/index", call -> {
            JsonObject widget = SchoolBackend.find(s.getAsJsonArray("widgets"), "id", call.field("id"));
            return widget == null ? SchoolBackend.reply(1, "no such widget", null) : SchoolBackend.ok(widget);
        });
        b.route("/home/ad", call -> SchoolBackend.ok(where(s.getAsJsonArray("banners"), "pos", call.field("pos"))));
        b.route("/subjectsbook/subjectBook", call -> SchoolBackend.ok(where(s.getAsJsonArray("subjects"), "plate_id", str(call.user, "plate_id"))));
        b.route("/Growup/getSubjectID", call -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement element : where(s.getAsJsonArray("subjects"), "plate_id", str(call.user, "plate_id"))) {
                JsonObject subject = new JsonObject();
                subject.add("id", element.getAsJsonObject().get("id"));
                subject.add("name", element.getAsJsonObject().get("name"));
                subjects.add(subject);
            }
            return SchoolBackend.ok(subjects);
        });
        b.route("/wrongquestion/wrongQuestionList", call -> {
            JsonArray books = new JsonArray();
            JsonArray mine = where(s.getAsJsonArray("wrong_questions"), "user_id", str(call.user, "user_id"));
            for (JsonElement element : s.getAsJsonArray("subjects")) {
                JsonObject subject = element.getAsJsonObject();
                int count = where(mine, "subject_id", subject.get("id").getAsString()).size();
                if (count > 0) {
                    JsonObject book = new JsonObject();
                    book.add("id", subject.get("id"));
                    book.add("name", subject.get("name"));
                    book.addProperty("questionNum", String.valueOf(count));
                    books.add(book);
                }
            }
            return SchoolBackend.ok(books);
        });
        b.route("/user/getUserCredits", call -> SchoolBackend.ok(call.user.get("credits")));
        b.route("/mall/hidden", call -> SchoolBackend.ok(s.get("mall_hidden")));
        b.route("/classroom/index", call -> {
            JsonArray classes = new JsonArray();
            for (JsonElement id : call.user.getAsJsonArray("classes")) {
                JsonObject cls = SchoolBackend.find(s.getAsJsonArray("classes"), "id", id.getAsString()).deepCopy();
                JsonArray messages = where(s.getAsJsonArray("teacher_messages"), "class_id", id.getAsString());
                cls.addProperty("msg_num", messages.size());
                if (messages.size() > 0) {
                    JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                    cls.add("last_msg", last.get("content"));
                    cls.add("last_msg_time", last.get("time"));
                }
                classes.add(cls);
            }
            return SchoolBackend.ok(classes);
        });
        b.route("/homework/teacherLastMsg", call -> {
            JsonArray messages = new JsonArray();
            for (JsonElement id : call.user.getAsJsonArray("classes")) {
                messages.addAll(where(s.getAsJsonArray("teacher_messages"), "class_id", id.getAsString()));
            }
            if (messages.size() == 0) {
                return SchoolBackend.reply(1, "暂无消息", null);
            }
            JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.add("content", last.get("content"));
            data.add("time", last.get("time"));
            data.addProperty("count", String.valueOf(messages.size()));
            return SchoolBackend.ok(data);
        });
        b.route("/Growup/growUpRecord", call -> growUp(s, call.user, call.field("log_date")));
        b.route("/Growup/getKnowledge", call -> {
            JsonArray all = where(s.getAsJsonArray("knowledge"), "subject_id", call.field("subject_id"));
            int page = Math.max(1, number(call.field("page"), 1));
            int limit = Math.max(1, number(call.field("limit"), 10));
            JsonArray part = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                part.add(all.get(i));
            }
            return SchoolBackend.ok(part);
        });
    }

    /** The dashboard: classmates ranked by credits, the student's totals, and the days up to log_date. */
    private static JsonObject growUp(JsonObject s, JsonObject user, String logDate) {
        List<JsonObject> mates = new ArrayList<>();
        for (JsonElement element : s.getAsJsonArray("users")) {
            JsonObject other = element.getAsJsonObject();
            for (JsonElement cls : other.getAsJsonArray("classes")) {
                if (user.getAsJsonArray("classes").contains(cls) && !mates.contains(other)) {
                    mates.add(other);
                }
            }
        }
        mates.sort((a, c) -> number(str(c, "credits"), 0) - number(str(a, "credits"), 0));
        JsonArray creditsList = new JsonArray();
        for (JsonObject mate : mates) {
            JsonObject row = new JsonObject();
            row.add("id", mate.get("user_id"));
            for (String key : new String[]{"member_id", "nickname", "realname", "photo"}) {
                row.add(key, mate.get(key));
            }
            row.add("credits_total", mate.get("credits"));
            creditsList.add(row);
        }
        int questions = 0;
        int correct = 0;
        int wrong = 0;
        int knowledge = 0;
        String lastDay = "";
        for (JsonElement element : user.getAsJsonArray("records")) {
            JsonObject day = element.getAsJsonObject();
            if (str(day, "date_time").compareTo(lastDay) > 0) {
                lastDay = str(day, "date_time");
            }
            questions += number(str(day, "question_total"), 0);
            correct += number(str(day, "question_correct"), 0);
            wrong += number(str(day, "question_wrong"), 0);
            knowledge += number(str(day, "knowledge_total"), 0);
        }
        // the chart's ten days up to log_date (the last recorded day without one); a day without
        // a record counts zero
        LocalDate end = logDate.isEmpty() ? (lastDay.isEmpty() ? LocalDate.now() : LocalDate.parse(lastDay))
                : LocalDate.parse(logDate);
        JsonArray days = new JsonArray();
        for (LocalDate date = end.minusDays(9); !date.isAfter(end); date = date.plusDays(1)) {
            JsonObject day = SchoolBackend.find(user.getAsJsonArray("records"), "date_time", date.toString());
            if (day == null) {
                day = new JsonObject();
                day.addProperty("date_time", date.toString());
                for (String key : new String[]{"question_total", "question_correct", "question_wrong", "video_today",
                        "credits_today", "knowledge_total", "knowledge_learn", "knowledge_pass"}) {
                    day.addProperty(key, "0");
                }
            }
            days.add(day);
        }
        JsonObject sudoku = new JsonObject();
        // "_compare": the change from the day before the last shown day to that day.
        JsonObject last = days.size() > 0 ? days.get(days.size() - 1).getAsJsonObject() : new JsonObject();
        JsonObject before = days.size() > 1 ? days.get(days.size() - 2).getAsJsonObject() : new JsonObject();
        String[][] compared = {{"knowledge_total", "knowledge_total"}, {"knowledge_pass", "knowledge_pass"},
                {"knowledge_learn", "knowledge_learn"}, {"question_total", "question_total"},
                {"question_wrong", "question_wrong"}, {"question_correct", "question_correct"},
                {"video_total", "video_today"}, {"credits_total", "credits_today"}};
        for (String[] field : compared) {
            sudoku.addProperty(field[0] + "_compare",
                    String.valueOf(number(str(last, field[1]), 0) - number(str(before, field[1]), 0)));
        }
        sudoku.addProperty("rank_compare", "0");
        sudoku.add("credits_total", user.get("credits"));
        sudoku.addProperty("question_total", String.valueOf(questions));
        sudoku.addProperty("question_correct", String.valueOf(correct));
        sudoku.addProperty("question_wrong", String.valueOf(wrong));
        sudoku.addProperty("knowledge_total", String.valueOf(knowledge));
        sudoku.addProperty("rank", String.valueOf(mates.indexOf(user) + 1));
        for (String key : new String[]{"knowledge_learn", "knowledge_pass", "video_total"}) {
            sudoku.add(key, user.get(key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("creditsListView", creditsList.size() > 1);
        data.add("creditsList", creditsList);
        data.add("sudoku", sudoku);
        data.add("data_num", days);
        return SchoolBackend.ok(data);
    }

    /** The user's profile as login hands it back. */
    private static JsonObject profile(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"user_id", "member_id", "realname", "nickname", "sex", "photo", "plate_id",
                "plate_name", "grade_id", "school", "school_id", "phone_no", "phone_bind", "juser"}) {
            data.add(key, user.get(key));
        }
        return data;
    }

    /** The elements of an array whose field equals the value. */
    static JsonArray where(JsonArray array, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : array) {
            JsonElement v = element.getAsJsonObject().get(field);
            if (v != null && v.equals(new JsonPrimitive(value))) {
                found.add(element);
            }
        }
        return found;
    }

    /** The field as text: "" when it is missing or null. */
    static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** The whole number the text holds, or 0. */
    static int number(String text) {
        return number(text, 0);
    }

    /** The whole number the text holds, or the value given. */
    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}

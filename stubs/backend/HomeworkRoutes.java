/*
 * Registers on a SchoolBackend the handlers for homework lists, starting and reviewing homework,
 * error-book statistics and uploads, drill results, question-mistake reports and a paper library.
 * Before adding any route, register seeds the shared state and merges the extra wrong questions,
 * homework beans, homework videos and an emptied-if-missing video_logs array into arrays that
 * other screens read. Each handler reads or appends to that shared JSON state, picking the
 * caller's rows by user_id. The homework list, makeTest and result screens take the homework
 * status from homeworkRow, which checks for a finished result first and then compares the current
 * epoch seconds with start_time and deadline. Lists of homework and papers are paged in memory
 * with 1-based pages that are clamped to at least 1.
 */
package backend;

import static backend.Routes.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Set;

/**
 * The calls of homework, tests, the error book and paper library, answered by the school backend stand-in (see SchoolBackend).
 */
final class HomeworkRoutes {
    private HomeworkRoutes() {
    }

    static void register(SchoolBackend b) {
        JsonObject s = b.state;
        b.seed("homework-seed.json");
        // More wrong questions of the seed users, kept with the others the Home tab counts.
        s.getAsJsonArray("wrong_questions").addAll(s.getAsJsonArray("wrong_question_more"));
        // The beans of finished homework and drills, the homework videos and their watch records join the ones other screens share.
        for (String[] shared : new String[][]{{"credit_tasks", "homework_credit_tasks"}, {"study_courses", "homework_videos"}, {"video_logs", null}}) {
            if (!s.has(shared[0])) {
                s.add(shared[0], new JsonArray());
            }
            if (shared[1] != null) {
                s.getAsJsonArray(shared[0]).addAll(s.getAsJsonArray(shared[1]));
            }
        }

        b.route("/Homework/homeWorkList", call -> {
            if (!call.user.getAsJsonArray("classes").contains(new JsonPrimitive(call.field("class_id")))) {
                return SchoolBackend.reply(1, "你不在这个班级", null);
            }
            JsonArray all = new JsonArray();
            for (JsonElement element : Routes.where(Routes.where(s.getAsJsonArray("homework"), "class_id", call.field("class_id")),
                    "plate_id", call.field("plate_id"))) {
                all.add(homeworkRow(s, call.user, element.getAsJsonObject()));
            }
            int page = Math.max(1, number(call.field("page"), 1));
            int limit = Math.max(1, number(call.field("limit"), 10));
            JsonArray part = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                part.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.add("hw", part);
            return SchoolBackend.ok(data);
        });
        b.route("/teacher/homework/classGroup", call -> {
            JsonArray groups = new JsonArray();
            for (JsonElement id : call.user.getAsJsonArray("classes")) {
                JsonObject cls = SchoolBackend.find(s.getAsJsonArray("classes"), "id", id.getAsString());
                if (cls != null && cls.get("plate_id").getAsString().equals(call.field("plate_id"))) {
                    JsonObject group = new JsonObject();
                    group.add("id", cls.get("id"));
                    group.add("name", cls.get("name"));
                    group.add("plate_id", cls.get("plate_id"));
                    group.addProperty("check", groups.size() == 0);
                    group.add("group", new JsonArray());
                    groups.add(group);
                }
            }
            return SchoolBackend.ok(groups);
        });
        b.route("/Homework/makeTest", call -> {
            JsonObject homework = SchoolBackend.find(s.getAsJsonArray("homework"), "id", call.field("homework_id"));
            if (homework == null || !call.user.getAsJsonArray("classes").contains(homework.get("class_id"))) {
                return SchoolBackend.reply(1, "作业不存在", null);
            }
            String status = homeworkRow(s, call.user, homework).get("hw_status").getAsString();
            if (!status.equals("进行中")) {
                return SchoolBackend.reply(1, "作业" + status, null);
            }
            JsonArray tests = s.getAsJsonArray("homework_tests");
            JsonObject test = new JsonObject();
            test.add("user_id", call.user.get("user_id"));
            test.add("homework_id", homework.get("id"));
            test.add("test_id", homework.get("test_id"));
            tests.add(test);
            JsonObject data = new JsonObject();
            data.addProperty("url", "https://api.school.example/h5/#/exam/paper?test_id=" + homework.get("test_id").getAsString()
                    + "&homework_id=" + homework.get("id").getAsString());
            return SchoolBackend.ok(data);
        });
        b.route("/Homework/getHomeWorkInfo", call -> {
            JsonObject result = mine(s.getAsJsonArray("homework_results"), call.user, "test_id", call.field("test_id"));
            if (result == null) {
                return SchoolBackend.reply(1, "作业还没有完成", null);
            }
            JsonObject homework = SchoolBackend.find(s.getAsJsonArray("homework"), "id", result.get("homework_id").getAsString());
            JsonArray answers = result.getAsJsonArray("answers");
            int right = 0;
            for (JsonElement answer : answers) {
                right += answer.getAsJsonObject().get("is_right").getAsBoolean() ? 1 : 0;
            }
            JsonArray videos = new JsonArray();
            for (JsonElement id : homework.getAsJsonArray("videos")) {
                JsonObject video = SchoolBackend.find(s.getAsJsonArray("homework_videos"), "id", id.getAsString());
                JsonObject row = new JsonObject();
                row.add("id", video.get("id"));
                row.add("course_id", video.get("id"));
                row.add("title", video.get("title"));
                row.addProperty("time", number(video.get("duration").getAsString(), 0));
                videos.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("title", homework.get("title"));
            data.add("homework_id", homework.get("id"));
            data.add("question_num", homework.get("ques_num"));
            data.addProperty("percent", String.valueOf(answers.size() == 0 ? 0 : right * 100 / answers.size()));
            data.addProperty("right_question_num", right);
            data.addProperty("wrong_question_num", answers.size() - right);
            data.add("total_time", result.get("total_time"));
            data.add("finish_time", result.get("finish_time"));
            data.add("is_right", answers);
            data.add("video", videos);
            return SchoolBackend.ok(data);
        });
        b.route("/homework/homeWorkVideoList", call -> {
            JsonObject homework = SchoolBackend.find(s.getAsJsonArray("homework"), "id", call.field("homework_id"));
            if (homework == null || !call.user.getAsJsonArray("classes").contains(homework.get("class_id"))) {
                return SchoolBackend.reply(1, "作业不存在", null);
            }
            JsonArray videos = new JsonArray();
            for (JsonElement id : homework.getAsJsonArray("videos")) {
                JsonObject video = SchoolBackend.find(s.getAsJsonArray("homework_videos"), "id", id.getAsString());
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "duration", "cover_url", "hits"}) {
                    row.add(key, video.get(key));
                }
                row.add("subject_id", homework.get("subject_id"));
                videos.add(row);
            }
            return SchoolBackend.ok(videos);
        });
        b.route("/Homework/teacherLeaveList", call -> {
            JsonArray leaves = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("teacher_leaves"), "user_id", call.user.get("user_id").getAsString())) {
                if (element.getAsJsonObject().get("plate_id").getAsString().equals(call.field("plate_id"))) {
                    leaves.add(element);
                }
            }
            JsonObject reply = SchoolBackend.ok(leaves);
            reply.addProperty("total", leaves.size());
            return reply;
        });
        b.route("/wrongquestion/wrongQuestionStatistics", call -> {
            JsonObject subject = SchoolBackend.find(s.getAsJsonArray("subjects"), "id", call.field("subject_id"));
            if (subject == null) {
                return SchoolBackend.reply(1, "没有这个学科", null);
            }
            LocalDate today = LocalDate.parse(s.get("wrong_book_today").getAsString());
            int[] buckets = new int[3];
            Set<String> knowledge = new HashSet<>();
            for (JsonElement element : mineAll(s.getAsJsonArray("wrong_questions"), call.user, "subject_id", call.field("subject_id"))) {
                JsonObject info = SchoolBackend.find(s.getAsJsonArray("wrong_question_info"), "question_id",
                        element.getAsJsonObject().get("question_id").getAsString());
                if (info == null) {
                    continue;
                }
                knowledge.add(info.get("knowledge_id").getAsString());
                long days = ChronoUnit.DAYS.between(LocalDate.parse(info.get("wrong_date").getAsString()), today);
                if (days <= 2) {
                    buckets[0]++;
                } else if (days <= 7) {
                    buckets[1]++;
                } else if (days <= 180) {
                    buckets[2]++;
                }
            }
            JsonObject data = new JsonObject();
            data.add("subject_name", subject.get("name"));
            data.addProperty("knowledge", String.valueOf(knowledge.size()));
            data.addProperty("qt_1", String.valueOf(buckets[0]));
            data.addProperty("qt_2", String.valueOf(buckets[1]));
            data.addProperty("qt_3", String.valueOf(buckets[2]));
            data.addProperty("questionNum_self",
                    String.valueOf(mineAll(s.getAsJsonArray("wrong_uploads"), call.user, "subject_id", call.field("subject_id")).size()));
            return SchoolBackend.ok(data);
        });
        b.route("/Wrongquestion/errWrongType", call -> {
            JsonArray types = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("wrong_types"), "subject_id", call.field("subject_id"))) {
                JsonObject type = new JsonObject();
                type.add("id", element.getAsJsonObject().get("id"));
                type.add("name", element.getAsJsonObject().get("name"));
                types.add(type);
            }
            if (types.size() == 0) {
                return SchoolBackend.reply(1, "没有这个学科", null);
            }
            return SchoolBackend.ok(types);
        });
        b.route("/Wrongquestion/pushWrongQuestion", call -> {
            if (SchoolBackend.find(s.getAsJsonArray("subjects"), "id", call.field("subject_id")) == null) {
                return SchoolBackend.reply(1, "没有这个学科", null);
            }
            if (call.field("question_imgs").isEmpty() || call.field("question_text").isEmpty()) {
                return SchoolBackend.reply(1, "题干不能为空", null);
            }
            JsonObject upload = new JsonObject();
            upload.add("user_id", call.user.get("user_id"));
            for (String key : new String[]{"subject_id", "question_imgs", "question_text", "answer_text", "edition_id",
                    "grade_id", "chapter_id", "knowledge_id", "wrong_type"}) {
                upload.addProperty(key, call.field(key));
            }
            upload.addProperty("answer_imgs", call.field("answer_imgss"));
            s.getAsJsonArray("wrong_uploads").add(upload);
            return SchoolBackend.ok(null);
        });
        b.route("/exam/bresult", call -> {
            JsonObject drill = mine(s.getAsJsonArray("drills"), call.user, "test_id", call.field("test_id"));
            if (drill == null || !drill.get("subject_id").getAsString().equals(call.field("subject_id"))) {
                return SchoolBackend.reply(1, "没有这次练习", null);
            }
            JsonArray questions = drill.getAsJsonArray("questions");
            int right = 0;
            for (JsonElement question : questions) {
                right += question.getAsJsonObject().get("is_right").getAsInt() == 1 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.add("title", drill.get("title"));
            data.addProperty("score", String.valueOf(questions.size() == 0 ? 0 : right * 100 / questions.size()));
            data.add("questions", questions);
            return SchoolBackend.ok(data);
        });
        b.route("/question/mistake", call -> {
            if (call.field("question_id").isEmpty()) {
                return SchoolBackend.reply(1, "题目不存在", null);
            }
            if (call.field("type").isEmpty() || call.field("content").isEmpty()) {
                return SchoolBackend.reply(1, "请选择错误类型并描述问题", null);
            }
            JsonObject mistake = new JsonObject();
            mistake.add("user_id", call.user.get("user_id"));
            for (String key : new String[]{"plate_id", "question_id", "test_id", "test_type", "title", "type", "content", "user_answer"}) {
                mistake.addProperty(key, call.field(key));
            }
            s.getAsJsonArray("mistakes").add(mistake);
            return SchoolBackend.ok(null);
        });
        b.route("/Testpaperlibrary/paperFilter", call -> {
            JsonObject reply = SchoolBackend.ok(null);
            for (String key : new String[]{"subjects", "grades", "type"}) {
                reply.add(key, s.getAsJsonObject("paper_filter").get(key).deepCopy());
            }
            return reply;
        });
        b.route("/Testpaperlibrary/getStuPaper", call -> {
            JsonObject filter = s.getAsJsonObject("paper_filter");
            JsonArray all = new JsonArray();
            for (JsonElement element : s.getAsJsonArray("papers")) {
                JsonObject paper = element.getAsJsonObject();
                boolean done = paper.getAsJsonArray("done_by").contains(call.user.get("user_id"));
                if (!matches(paper, "type_id", call.field("type_id")) || !matches(paper, "grade_id", call.field("grade_id"))
                        || !matches(paper, "subject_id", call.field("subject_id"))
                        || !paper.get("name").getAsString().contains(call.field("title"))
                        || (call.field("done").equals("1") && !done) || (call.field("done").equals("2") && done)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("name", paper.get("name"));
                row.add("url", paper.get("url"));
                row.addProperty("done", done ? 1 : 0);
                row.add("type", nameOf(filter.getAsJsonArray("type"), paper.get("type_id")));
                row.add("grade", nameOf(filter.getAsJsonArray("grades"), paper.get("grade_id")));
                row.add("subject", nameOf(filter.getAsJsonArray("subjects"), paper.get("subject_id")));
                all.add(row);
            }
            // pn: papers a page, pg: the page.
            int size = Math.max(1, number(call.field("pn"), 10));
            int page = Math.max(1, number(call.field("pg"), 1));
            JsonArray part = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                part.add(all.get(i));
            }
            JsonObject reply = SchoolBackend.ok(null);
            reply.add("list", part);
            return reply;
        });
    }

    /** One homework as the list shows it, its status as the user sees it now. */
    private static JsonObject homeworkRow(JsonObject s, JsonObject user, JsonObject homework) {
        JsonObject row = homework.deepCopy();
        row.remove("videos");
        row.addProperty("video_num", homework.getAsJsonArray("videos").size());
        long now = System.currentTimeMillis() / 1000;
        String status;
        if (mine(s.getAsJsonArray("homework_results"), user, "homework_id", homework.get("id").getAsString()) != null) {
            status = "已完成";
        } else if (now < Long.parseLong(homework.get("start_time").getAsString())) {
            status = "未开始";
        } else if (now > Long.parseLong(homework.get("deadline").getAsString())) {
            status = "已结束";
        } else {
            status = "进行中";
        }
        row.addProperty("hw_status", status);
        return row;
    }

    /** The user's element of an array whose field equals the value, or null. */
    private static JsonObject mine(JsonArray array, JsonObject user, String field, String value) {
        JsonArray found = mineAll(array, user, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonArray mineAll(JsonArray array, JsonObject user, String field, String value) {
        return Routes.where(Routes.where(array, "user_id", user.get("user_id").getAsString()), field, value);
    }

    /** An empty filter value lets everything through. */
    private static boolean matches(JsonObject object, String field, String value) {
        return value.isEmpty() || object.get(field).getAsString().equals(value);
    }

    private static JsonElement nameOf(JsonArray options, JsonElement id) {
        JsonObject option = SchoolBackend.find(options, "id", id.getAsString());
        return option == null ? new JsonPrimitive("") : option.get("name");
    }
}

/*
 * Answers the study and Home-tab calls from an in-memory JSON state seeded from study-seed.json.
 * Each route filters the seeded arrays by user_id, subject, book or chapter and builds its reply
 * from copied fields. Some routes write back into that shared state or into the caller's user
 * object: setBooks, the makeTest routes, Diagnose/create, reckonCredits, the video-log calls and
 * switchingAccounts. Widget packages are built as small zip files from each widget's appid and
 * version_code when the routes are registered, and file_md5 is computed from those generated
 * bytes, so the served files hold only minimal generated pages.
 */
package backend;

import static backend.Routes.number;
import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The calls of the Home tab and studying by textbook, chapter and knowledge point, answered by the school backend stand-in (see SchoolBackend).
 */
final class StudyRoutes {
    private static final int PAGE_SIZE = 10;

    private StudyRoutes() {
    }

    static void register(SchoolBackend b) {
        b.seed("study-seed.json");
        JsonObject s = b.state;

        // 小程序包(.wgt)与离线H5包(.zip)由文件服务器直接下载；file_md5 是所发文件的摘要
        for (JsonElement element : s.getAsJsonArray("widgets")) {
            JsonObject widget = element.getAsJsonObject();
            byte[] file = widgetFile(widget);
            b.serve(java.net.URI.create(str(widget, "file_url")).getPath(), file);
            widget.addProperty("file_md5", md5(file));
        }

        // 教材：学期、版本、基础教材、确认
        b.route("/subjectsbook/gradesBook", call -> {
            JsonArray grades = Routes.where(s.getAsJsonArray("grade_books"), "subject_id", call.field("subject_id"));
            return grades.size() == 0 ? SchoolBackend.reply(1, "该科目暂无教材", null) : SchoolBackend.ok(idNames(grades));
        });
        b.route("/subjectsbook/editionsBook", call -> {
            if (call.field("grade_id").isEmpty()) {
                return SchoolBackend.reply(1, "请先选择学期", null);
            }
            JsonArray editions = Routes.where(Routes.where(s.getAsJsonArray("editions"), "subject_id", call.field("subject_id")),
                    "grade_id", call.field("grade_id"));
            return SchoolBackend.ok(idNames(editions));
        });
        b.route("/Subjectsbook/basicBook", call -> {
            JsonObject book = book(s, call.field("subject_id"), call.field("grade_id"), call.field("edition_id"));
            if (book == null) {
                return SchoolBackend.reply(1, "暂无该版本教材", null);
            }
            JsonObject data = book.deepCopy();
            data.add("chapters", chapters(s, book.get("id").getAsString(), "0", false));
            return SchoolBackend.ok(data);
        });
        b.route("/Subjectsbook/setBooks", call -> {
            if (book(s, call.field("subject_id"), call.field("grade_id"), call.field("edition_id")) == null) {
                return SchoolBackend.reply(1, "暂无该版本教材", null);
            }
            JsonObject choice = userBook(s, call.user, call.field("subject_id"));
            if (choice == null) {
                choice = new JsonObject();
                choice.add("user_id", call.user.get("user_id"));
                choice.addProperty("subject_id", call.field("subject_id"));
                s.getAsJsonArray("user_books").add(choice);
            }
            choice.addProperty("grade_id", call.field("grade_id"));
            choice.addProperty("edition_id", call.field("edition_id"));
            return SchoolBackend.ok(null);
        });
        b.route("/home/getMenu", call -> {
            JsonArray menus = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("menus"), "book_id", call.field("book_id"))) {
                JsonObject menu = element.getAsJsonObject().deepCopy();
                menu.remove("book_id");
                menus.add(menu);
            }
            return SchoolBackend.ok(menus);
        });
        b.route("/subjectsbook/chaptersBook", call -> {
            if (SchoolBackend.find(s.getAsJsonArray("books"), "id", call.field("book_id")) == null) {
                return SchoolBackend.reply(1, "教材不存在", null);
            }
            return SchoolBackend.ok(chapters(s, call.field("book_id"), call.field("pid"), true));
        });
        b.route("/Subjectsbook/chaptersViewThree", call -> {
            if (SchoolBackend.find(s.getAsJsonArray("chapters"), "id", call.field("chapter_id")) == null) {
                return SchoolBackend.reply(1, "章节不存在", null);
            }
            JsonArray knowledge = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("points"), "chapter_id", call.field("chapter_id"))) {
                JsonObject point = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", point.get("id"));
                row.add("name", point.get("name"));
                row.add("chapter_id", point.get("chapter_id"));
                row.addProperty("percent", percent(s, call.user, point.get("id").getAsString()));
                knowledge.add(row);
            }
            JsonArray course = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("study_courses"), "chapter_id", call.field("chapter_id"))) {
                JsonObject video = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "hits", "chapter_id"}) {
                    row.add(key, video.get(key));
                }
                course.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("knowledge", knowledge);
            data.add("course", course);
            return SchoolBackend.ok(data);
        });
        b.route("/Subjectsbook/chapterBook", call -> {
            JsonObject chapter = SchoolBackend.find(s.getAsJsonArray("chapters"), "id", call.field("chapter_id"));
            if (chapter == null) {
                return SchoolBackend.reply(1, "章节不存在", null);
            }
            JsonArray knowledges = new JsonArray();
            int questions = 0;
            for (JsonElement element : Routes.where(s.getAsJsonArray("points"), "chapter_id", call.field("chapter_id"))) {
                JsonObject point = knowledgeRow(s, call.user, element.getAsJsonObject());
                questions += number(str(element.getAsJsonObject(), "question_num"));
                knowledges.add(point);
            }
            JsonArray courses = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("study_courses"), "chapter_id", call.field("chapter_id"))) {
                JsonObject video = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "cover_url", "hits"}) {
                    row.add(key, video.get(key));
                }
                row.addProperty("is_folder", "0");
                row.add("sections", new JsonArray());
                courses.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("id", chapter.get("id"));
            data.add("name", chapter.get("name"));
            data.add("knowledges", knowledges);
            data.add("courses", courses);
            data.addProperty("question_num", String.valueOf(questions));
            return SchoolBackend.ok(data);
        });

        // 测评：曲线、报告、生成
        b.route("/Assess/getChapterAssessCurve", call -> {
            boolean byKnowledge = !call.field("knowledge_id").isEmpty();
            JsonArray curve = new JsonArray();
            for (JsonElement element : mine(s.getAsJsonArray("assess_tests"), call.user)) {
                JsonObject test = element.getAsJsonObject();
                boolean scope = byKnowledge ? str(test, "knowledge_id").equals(call.field("knowledge_id"))
                        : str(test, "chapter_id").equals(call.field("chapter_id"));
                if (scope && test.get("done").getAsBoolean() && str(test, "subject_id").equals(call.field("subject_id"))) {
                    JsonObject point = new JsonObject();
                    point.add("id", test.get("id"));
                    point.add("percent", test.get("percent"));
                    curve.add(point);
                }
            }
            return SchoolBackend.ok(curve);
        });
        b.route("/assess/getChapterAssessInfo", call -> {
            JsonObject test = SchoolBackend.find(mine(s.getAsJsonArray("assess_tests"), call.user), "id", call.field("test_id"));
            if (test == null || !str(test, "subject_id").equals(call.field("subject_id"))) {
                return SchoolBackend.reply(1, "测评报告不存在", null);
            }
            if (!test.get("done").getAsBoolean()) {
                return SchoolBackend.reply(1, "测评尚未完成", null);
            }
            JsonObject data = test.deepCopy();
            for (String key : new String[]{"id", "user_id", "subject_id", "done"}) {
                data.remove(key);
            }
            return SchoolBackend.ok(data);
        });
        b.route("/Assess/makeTestC", call -> {
            if (SchoolBackend.find(s.getAsJsonArray("chapters"), "id", call.field("chapter_id")) == null) {
                return SchoolBackend.reply(1, "章节不存在", null);
            }
            return SchoolBackend.ok(newTest(s, call.user, call.field("subject_id"), "c", call.field("chapter_id"), ""));
        });
        b.route("/Assess/makeTestF", call -> {
            JsonObject point = SchoolBackend.find(s.getAsJsonArray("points"), "id", call.field("knowledge_id"));
            if (point == null || !str(point, "subject_id").equals(call.field("subject_id"))) {
                return SchoolBackend.reply(1, "知识点不存在", null);
            }
            return SchoolBackend.ok(newTest(s, call.user, call.field("subject_id"), "f", "", call.field("knowledge_id")));
        });

        // 知识点目录
        b.route("/Knowledgepoint/knowledgePointDir", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("points"), "pid", call.field("pid"))) {
                JsonObject point = element.getAsJsonObject();
                if (!str(point, "subject_id").equals(call.field("subject_id"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "pid", "name", "is_folder"}) {
                    row.add(key, point.get(key));
                }
                JsonArray leaves = leaves(s, point);
                int done = 0;
                for (JsonElement leaf : leaves) {
                    if (!percent(s, call.user, leaf.getAsJsonObject().get("id").getAsString()).equals("0")) {
                        done++;
                    }
                }
                row.addProperty("knowledgePointNum", String.valueOf(leaves.size()));
                row.addProperty("knowledgePointCompleteNum", String.valueOf(done));
                row.addProperty("percent", percent(s, call.user, point.get("id").getAsString()));
                row.addProperty("video", Routes.where(s.getAsJsonArray("study_courses"), "knowledge_id", point.get("id").getAsString()).size() > 0);
                rows.add(row);
            }
            JsonObject last = null;
            for (JsonElement element : mine(s.getAsJsonArray("assess_tests"), call.user)) {
                JsonObject test = element.getAsJsonObject();
                if (test.get("done").getAsBoolean() && str(test, "knowledge_id").equals(call.field("pid"))) {
                    last = test;
                }
            }
            JsonObject reply = SchoolBackend.ok(rows);
            reply.addProperty("chapteranswer", last == null ? "0" : "1");
            reply.addProperty("chapterPercent", last == null ? "0" : str(last, "percent"));
            return reply;
        });

        // 练习结果、学习豆
        b.route("/exam/xresult", call -> {
            JsonObject result = SchoolBackend.find(mine(s.getAsJsonArray("x_results"), call.user), "id", call.field("test_id"));
            if (result == null || !str(result, "subject_id").equals(call.field("subject_id"))) {
                return SchoolBackend.reply(1, "练习不存在", null);
            }
            JsonObject data = result.deepCopy();
            data.remove("id");
            data.remove("user_id");
            data.remove("subject_id");
            return SchoolBackend.ok(data);
        });
        b.route("/Credits/reckonCredits", call -> {
            int points = 0;
            for (JsonElement element : mine(s.getAsJsonArray("credit_tasks"), call.user)) {
                JsonObject task = element.getAsJsonObject();
                if (!task.get("reported").getAsBoolean()) {
                    points += number(str(task, "points"));
                    task.addProperty("reported", true);
                }
            }
            call.user.addProperty("credits", String.valueOf(number(str(call.user, "credits")) + points));
            JsonObject reply = SchoolBackend.ok(null);
            reply.addProperty("point_num", String.valueOf(points));
            return reply;
        });

        // 综合诊断
        b.route("/Diagnose/diagnoseList", call -> {
            JsonArray list = Routes.where(Routes.where(mine(s.getAsJsonArray("diagnoses"), call.user), "book_id", call.field("book_id")),
                    "subject_id", call.field("subject_id"));
            return SchoolBackend.ok(list);
        });
        b.route("/Diagnose/examMode", call -> {
            if (SchoolBackend.find(s.getAsJsonArray("books"), "id", call.field("book_id")) == null) {
                return SchoolBackend.reply(1, "教材不存在", null);
            }
            JsonArray chapters = new JsonArray();
            for (JsonElement element : chapters(s, call.field("book_id"), "0", true)) {
                JsonObject chapter = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("name", chapter.get("name"));
                JsonArray sections = new JsonArray();
                for (JsonElement child : chapter.getAsJsonArray("children")) {
                    JsonObject section = new JsonObject();
                    section.add("name", child.getAsJsonObject().get("name"));
                    sections.add(section);
                }
                row.addProperty("num", sections.size());
                row.add("sections", sections);
                chapters.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("exam_mode", 1);
            data.add("chapters", chapters);
            return SchoolBackend.ok(data);
        });
        b.route("/Diagnose/create", call -> {
            JsonObject book = SchoolBackend.find(s.getAsJsonArray("books"), "id", call.field("book_id"));
            if (book == null) {
                return SchoolBackend.reply(1, "教材不存在", null);
            }
            if (number(call.field("chapter_num")) <= 0) {
                return SchoolBackend.reply(1, "请至少选择一个章节", null);
            }
            JsonArray diagnoses = s.getAsJsonArray("diagnoses");
            String id = "d" + (diagnoses.size() + 1);
            JsonObject diagnose = new JsonObject();
            diagnose.addProperty("id", id);
            diagnose.add("user_id", call.user.get("user_id"));
            diagnose.addProperty("book_id", call.field("book_id"));
            diagnose.addProperty("subject_id", call.field("subject_id"));
            diagnose.addProperty("title", str(book, "subject_name") + str(book, "grade_name") + " 综合诊断");
            diagnose.addProperty("update_time", String.valueOf(System.currentTimeMillis() / 1000));
            diagnose.addProperty("exam_mode", call.field("test_mode"));
            diagnose.addProperty("chapter_num", call.field("chapter_num"));
            diagnose.addProperty("section_num", call.field("section_num"));
            diagnose.addProperty("section_pass", "0");
            diagnose.addProperty("section_fail", "0");
            diagnose.addProperty("not_answer", number(call.field("section_num")));
            diagnose.addProperty("content", call.field("content"));
            diagnose.addProperty("url", "https://service.example/h5#/diagnose/paper?id=" + id);
            diagnoses.add(diagnose);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.add("url", diagnose.get("url"));
            return SchoolBackend.ok(data);
        });

        // 综合复习
        b.route("/Finalreview/status", call -> {
            JsonObject review = finalReview(s, call.field("subject_id"), call.field("edition_id"));
            if (review == null) {
                return SchoolBackend.reply(1, "暂无综合复习", null);
            }
            JsonObject reply = SchoolBackend.ok(null);
            for (String key : new String[]{"title", "edition_name", "is_countdown", "countdown"}) {
                reply.add(key, review.get(key));
            }
            int pass = 0;
            for (JsonElement id : review.getAsJsonArray("points")) {
                JsonObject result = pointResult(s, call.user, id.getAsString());
                if (result != null && result.get("passed").getAsBoolean()) {
                    pass++;
                }
            }
            reply.addProperty("point_num", review.getAsJsonArray("points").size());
            reply.addProperty("point_pass", pass);
            JsonObject made = lastTest(s, call.user, "final_review", str(review, "subject_id") + "/" + str(review, "edition_id"));
            if (made != null) {
                JsonObject status = new JsonObject();
                status.addProperty("level", 1);
                status.add("num", made.get("question_num"));
                status.add("final_review_id", made.get("id"));
                status.addProperty("url", "https://service.example/h5#/exam/paper?test_id=" + str(made, "id") + "&subject_id=" + str(made, "subject_id"));
                reply.add("status", status);
            }
            return reply;
        });
        b.route("/Finalreview/makeTest", call -> {
            JsonObject review = null;
            JsonObject choice = userBook(s, call.user, call.field("subject_id"));
            if (choice != null) {
                review = finalReview(s, call.field("subject_id"), str(choice, "edition_id"));
            }
            if (review == null) {
                return SchoolBackend.reply(1, "暂无综合复习", null);
            }
            int count = number(call.field("point_num"));
            if (count <= 0 || count > review.getAsJsonArray("points").size()) {
                return SchoolBackend.reply(1, "知识点数量不正确", null);
            }
            JsonObject test = newTest(s, call.user, call.field("subject_id"), "r", "", "");
            JsonObject made = SchoolBackend.find(s.getAsJsonArray("assess_tests"), "id", test.get("id").getAsString());
            made.addProperty("final_review", call.field("subject_id") + "/" + str(choice, "edition_id"));
            made.addProperty("question_num", count * 3);
            return SchoolBackend.ok(test.get("id"));
        });

        // 选择知识点、薄弱知识点
        b.route("/Wrongquestion/checkKnowledgePoints", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement element : s.getAsJsonArray("points")) {
                JsonObject point = element.getAsJsonObject();
                if (str(point, "subject_id").equals(call.field("subject_id")) && inChapter(s, str(point, "chapter_id"), call.field("chapter_id"))
                        && str(point, "name").contains(call.field("keyword"))) {
                    JsonObject row = new JsonObject();
                    row.add("id", point.get("id"));
                    row.add("name", point.get("name"));
                    found.add(row);
                }
            }
            return SchoolBackend.ok(found);
        });
        b.route("/Wrongquestion/passKnowledgePoints", call -> weakPoints(s, call, true));
        b.route("/Wrongquestion/strengtheningOfKnowledgePoints", call -> weakPoints(s, call, false));

        // 知识点视频
        b.route("/Subjectsbook/detailKnowledge", call -> {
            JsonObject point = SchoolBackend.find(s.getAsJsonArray("points"), "id", call.field("knowledge_id"));
            if (point == null) {
                return SchoolBackend.reply(1, "知识点不存在", null);
            }
            JsonArray related = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("points"), "pid", str(point, "pid"))) {
                if (element.getAsJsonObject() != point && "0".equals(str(element.getAsJsonObject(), "is_folder"))) {
                    related.add(knowledgeRow(s, call.user, element.getAsJsonObject()));
                }
            }
            JsonArray more = new JsonArray();
            for (JsonElement element : Routes.where(s.getAsJsonArray("study_courses"), "knowledge_id", call.field("knowledge_id"))) {
                JsonObject video = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "cover_url", "duration", "hits"}) {
                    row.add(key, video.get(key));
                }
                more.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("knowledge_related", related);
            data.add("more", more);
            data.add("sections", new JsonArray());
            return SchoolBackend.ok(data);
        });
        b.route("/Subjectsbook/detailCourse", call -> {
            JsonObject video = SchoolBackend.find(s.getAsJsonArray("study_courses"), "id", call.field("course_id"));
            if (video == null) {
                return SchoolBackend.reply(1, "课程不存在", null);
            }
            JsonArray sections = new JsonArray();
            JsonObject section = new JsonObject();
            for (String key : new String[]{"id", "title", "cover_url", "hits", "duration", "chapter_id"}) {
                section.add(key, video.get(key));
            }
            section.addProperty("is_folder", "0");
            sections.add(section);
            JsonObject data = new JsonObject();
            data.add("knowledge_related", new JsonArray());
            data.add("more", new JsonArray());
            data.add("sections", sections);
            return SchoolBackend.ok(data);
        });
        b.route("/Subjectsbook/knowledgeVideo", call -> {
            JsonArray videos = new JsonArray();
            JsonArray found = Routes.where(s.getAsJsonArray("study_courses"), "knowledge_id", call.field("id"));
            if (found.size() == 0 && SchoolBackend.find(s.getAsJsonArray("study_courses"), "id", call.field("id")) != null) {
                found.add(SchoolBackend.find(s.getAsJsonArray("study_courses"), "id", call.field("id")));
            }
            for (JsonElement element : found) {
                JsonObject row = new JsonObject();
                row.add("id", element.getAsJsonObject().get("id"));
                row.add("title", element.getAsJsonObject().get("title"));
                row.addProperty("is_folder", "0");
                videos.add(row);
            }
            return SchoolBackend.ok(videos);
        });
        b.route("/Subjectsbook/videoInfo", call -> {
            JsonObject video = SchoolBackend.find(s.getAsJsonArray("study_courses"), "id", call.field("course_id"));
            if (video == null && MallRoutes.lessonVideo(s, call) != null) {
                // 特色课程的小节视频 (MallRoutes)
                return MallRoutes.lessonVideo(s, call);
            }
            if (video == null) {
                return SchoolBackend.reply(1, "视频不存在", null);
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"title", "duration", "from", "cover_url", "hits", "md_url", "hd_url", "sd_url"}) {
                data.add(key, video.get(key));
            }
            return SchoolBackend.ok(data);
        });
        b.route("/subjectsbook/isSupportTest", call -> {
            int questions = 0;
            for (JsonElement element : s.getAsJsonArray("points")) {
                JsonObject point = element.getAsJsonObject();
                boolean scope = call.field("knowledge_id").isEmpty() ? str(point, "chapter_id").equals(call.field("chapter_id"))
                        : str(point, "id").equals(call.field("knowledge_id"));
                if (scope && str(point, "subject_id").equals(call.field("subject_id"))) {
                    questions += number(str(point, "question_num"));
                }
            }
            JsonObject reply = SchoolBackend.ok(null);
            reply.addProperty("data", questions > 0 ? "1" : "0");
            return reply;
        });
        b.route("/Credits/makeVideoLogID", call -> {
            JsonArray logs = s.getAsJsonArray("video_logs");
            JsonObject log = new JsonObject();
            log.addProperty("log_id", "vl" + (logs.size() + 1));
            log.add("user_id", call.user.get("user_id"));
            logs.add(log);
            JsonObject reply = SchoolBackend.ok(null);
            reply.add("date", log.get("log_id"));
            return reply;
        });
        b.route("/Credits/getVideoInfo", call -> {
            JsonObject log = SchoolBackend.find(mine(s.getAsJsonArray("video_logs"), call.user), "log_id", call.field("log_id"));
            if (log == null) {
                return SchoolBackend.reply(1, "观看记录不存在", null);
            }
            boolean first = !log.has("course_id");
            log.addProperty("course_id", call.field("course_id"));
            log.addProperty("duration", call.field("duration"));
            log.addProperty("total_duration", call.field("total_duration"));
            // 看完一半以上的视频奖励学习豆，每条记录只奖励一次
            int points = first && number(call.field("total_duration")) > 0
                    && number(call.field("duration")) * 2 >= number(call.field("total_duration")) ? 2 : 0;
            call.user.addProperty("credits", String.valueOf(number(str(call.user, "credits")) + points));
            JsonObject data = new JsonObject();
            data.addProperty("point_num", String.valueOf(points));
            return SchoolBackend.ok(data);
        });

        // 切换学校
        b.route("/user/switchingAccounts", call -> {
            if (SchoolBackend.find(call.user.getAsJsonArray("school_id"), "id", call.field("school_id")) == null) {
                return SchoolBackend.reply(1, "您不在该学校", null);
            }
            call.user.addProperty("school", call.field("school_id"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"user_id", "member_id", "realname", "nickname", "sex", "photo", "plate_id",
                    "plate_name", "grade_id", "school", "school_id", "phone_no", "phone_bind", "juser"}) {
                data.add(key, call.user.get(key));
            }
            data.addProperty("token", b.newSession(call.user));
            return SchoolBackend.ok(data);
        });
    }

    /** Weak knowledge points of one subject: passed ones or those still to strengthen, by age, name and page. */
    private static JsonObject weakPoints(JsonObject s, SchoolBackend.Call call, boolean passed) {
        int[][] ranges = {{0, Integer.MAX_VALUE}, {0, 2}, {3, 7}, {7, 180}, {180, Integer.MAX_VALUE}};
        int range = number(call.field("value"));
        if (range < 0 || range >= ranges.length) {
            return SchoolBackend.reply(1, "时间范围不正确", null);
        }
        JsonArray all = new JsonArray();
        for (JsonElement element : mine(s.getAsJsonArray("point_results"), call.user)) {
            JsonObject result = element.getAsJsonObject();
            JsonObject point = SchoolBackend.find(s.getAsJsonArray("points"), "id", str(result, "knowledge_id"));
            int days = result.get("days_ago").getAsInt();
            if (point != null && result.get("passed").getAsBoolean() == passed && str(point, "subject_id").equals(call.field("subject_id"))
                    && days >= ranges[range][0] && days <= ranges[range][1] && str(point, "name").contains(call.field("knowledge_name"))) {
                JsonObject row = new JsonObject();
                row.add("knowledge_id", point.get("id"));
                row.add("knowledge_name", point.get("name"));
                row.add("wrong_question", result.get("wrong_question"));
                row.addProperty("update_time", LocalDate.now().minusDays(days).toString());
                row.addProperty("video", Routes.where(s.getAsJsonArray("study_courses"), "knowledge_id", point.get("id").getAsString()).size() > 0);
                all.add(row);
            }
        }
        int page = Math.max(1, number(call.field("page")));
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            part.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("knowledgepoints", part);
        return SchoolBackend.ok(data);
    }

    private static JsonObject book(JsonObject s, String subject, String grade, String edition) {
        for (JsonElement element : Routes.where(Routes.where(s.getAsJsonArray("books"), "subject_id", subject), "grade_id", grade)) {
            if (str(element.getAsJsonObject(), "edition_id").equals(edition)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject userBook(JsonObject s, JsonObject user, String subject) {
        return SchoolBackend.find(mine(s.getAsJsonArray("user_books"), user), "subject_id", subject);
    }

    /** The chapters of a book under pid, with their own children when asked. */
    private static JsonArray chapters(JsonObject s, String book, String pid, boolean withChildren) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Routes.where(Routes.where(s.getAsJsonArray("chapters"), "book_id", book), "pid", pid)) {
            JsonObject chapter = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "score", "mark"}) {
                row.add(key, chapter.get(key));
            }
            if (withChildren) {
                row.add("children", chapters(s, book, chapter.get("id").getAsString(), false));
            }
            list.add(row);
        }
        return list;
    }

    /** Whether chapter lies in (or is) the chapter named by within. */
    private static boolean inChapter(JsonObject s, String chapter, String within) {
        while (!chapter.isEmpty()) {
            if (chapter.equals(within)) {
                return true;
            }
            JsonObject row = SchoolBackend.find(s.getAsJsonArray("chapters"), "id", chapter);
            chapter = row == null ? "" : str(row, "pid");
        }
        return false;
    }

    private static JsonArray leaves(JsonObject s, JsonObject point) {
        JsonArray found = new JsonArray();
        if (!"1".equals(str(point, "is_folder"))) {
            found.add(point);
            return found;
        }
        for (JsonElement child : Routes.where(s.getAsJsonArray("points"), "pid", point.get("id").getAsString())) {
            found.addAll(leaves(s, child.getAsJsonObject()));
        }
        return found;
    }

    private static JsonObject knowledgeRow(JsonObject s, JsonObject user, JsonObject point) {
        JsonObject row = new JsonObject();
        row.add("id", point.get("id"));
        row.add("knowledge_id", point.get("id"));
        row.add("name", point.get("name"));
        row.add("title", point.get("name"));
        row.add("chapter_id", point.get("chapter_id"));
        row.add("parent_id", point.get("pid"));
        row.add("is_folder", point.get("is_folder"));
        row.addProperty("percent", percent(s, user, point.get("id").getAsString()));
        return row;
    }

    private static JsonObject pointResult(JsonObject s, JsonObject user, String point) {
        return SchoolBackend.find(mine(s.getAsJsonArray("point_results"), user), "knowledge_id", point);
    }

    /** The user's mastery of a point in percent: its own result, or the average over a folder's points. */
    private static String percent(JsonObject s, JsonObject user, String point) {
        JsonObject row = SchoolBackend.find(s.getAsJsonArray("points"), "id", point);
        if (row != null && "1".equals(str(row, "is_folder"))) {
            JsonArray leaves = leaves(s, row);
            int sum = 0;
            for (JsonElement leaf : leaves) {
                sum += number(percent(s, user, leaf.getAsJsonObject().get("id").getAsString()));
            }
            return String.valueOf(leaves.size() == 0 ? 0 : sum / leaves.size());
        }
        JsonObject result = pointResult(s, user, point);
        return result == null ? "0" : str(result, "percent");
    }

    private static JsonObject newTest(JsonObject s, JsonObject user, String subject, String type, String chapter, String knowledge) {
        JsonArray tests = s.getAsJsonArray("assess_tests");
        JsonObject test = new JsonObject();
        test.addProperty("id", "t" + (tests.size() + 1));
        test.add("user_id", user.get("user_id"));
        test.addProperty("subject_id", subject);
        test.addProperty("test_type", type);
        test.addProperty("chapter_id", chapter);
        test.addProperty("knowledge_id", knowledge);
        test.addProperty("done", false);
        tests.add(test);
        JsonObject data = new JsonObject();
        data.add("id", test.get("id"));
        return data;
    }

    /** The user's latest test whose field has the value, or null. */
    private static JsonObject lastTest(JsonObject s, JsonObject user, String field, String value) {
        JsonObject last = null;
        for (JsonElement element : mine(s.getAsJsonArray("assess_tests"), user)) {
            if (value.equals(str(element.getAsJsonObject(), field))) {
                last = element.getAsJsonObject();
            }
        }
        return last;
    }

    private static JsonObject finalReview(JsonObject s, String subject, String edition) {
        for (JsonElement element : Routes.where(s.getAsJsonArray("final_reviews"), "subject_id", subject)) {
            if (str(element.getAsJsonObject(), "edition_id").equals(edition)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray mine(JsonArray array, JsonObject user) {
        return Routes.where(array, "user_id", str(user, "user_id"));
    }

    private static JsonArray idNames(JsonArray rows) {
        JsonArray list = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = new JsonObject();
            row.add("id", element.getAsJsonObject().get("id"));
            row.add("name", element.getAsJsonObject().get("name"));
            list.add(row);
        }
        return list;
    }

    /**
     * A widget's file as the packer makes it: a mini-app package (manifest.json naming its appid),
     * or an H5 bundle whose pages sit in a folder named after the appid, folders listed as entries.
     */
    private static byte[] widgetFile(JsonObject widget) {
        String appid = str(widget, "appid");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            String[][] entries = str(widget, "file_url").endsWith(".wgt")
                    ? new String[][]{{"manifest.json", "{\"id\": \"" + appid + "\", \"version\": {\"code\": \"" + str(widget, "version_code") + "\"}}"},
                            {"www/index.html", "<html><body>" + appid + "</body></html>"}}
                    : new String[][]{{appid + "/", null}, {appid + "/index.html", "<html><body><div id=\"app\"></div></body></html>"},
                            {appid + "/favicon.ico", ""}, {appid + "/manifest.json", "{\"version\": \"" + str(widget, "version_code") + "\"}"},
                            {appid + "/css/", null}, {appid + "/css/app.css", "#app{margin:0}"},
                            {appid + "/js/", null}, {appid + "/js/app.js", "var version = " + str(widget, "version_code") + ";"},
                            {appid + "/img/", null}, {appid + "/img/logo.png", ""},
                            {appid + "/fonts/", null}, {appid + "/fonts/iconfont.ttf", ""}};
            for (String[] entry : entries) {
                zip.putNextEntry(new java.util.zip.ZipEntry(entry[0]));
                if (entry[1] != null) {
                    zip.write(entry[1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** The MD5 digest in hex, without leading zeros (as the app writes it). */
    private static String md5(byte[] bytes) {
        try {
            return new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)).toString(16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

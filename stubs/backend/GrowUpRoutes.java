package backend;

import static backend.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The calls of the GrowUp tab, learning beans, sign-in and tasks, answered by the school backend stand-in (see SchoolBackend).
 */
final class GrowUpRoutes {
    private GrowUpRoutes() {
    }

    static void register(SchoolBackend b) {
        b.seed("growup-seed.json");
        JsonObject s = b.state;

        b.route("/sign/checkSignIn", call -> {
            String userId = str(call.user, "user_id");
            String today = LocalDate.now().toString();
            JsonArray mine = Routes.where(s.getAsJsonArray("sign_ins"), "user_id", userId);
            JsonArray signedToday = Routes.where(s.getAsJsonArray("sign_ins"), "date", today);
            // 排行: users by the number of days they signed in, most first
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement element : s.getAsJsonArray("users")) {
                users.add(element.getAsJsonObject());
            }
            users.sort((a, c) -> signCount(s, str(c, "user_id")) - signCount(s, str(a, "user_id")));
            JsonArray ranking = new JsonArray();
            for (JsonObject user : users) {
                int count = signCount(s, str(user, "user_id"));
                if (count > 0) {
                    JsonObject row = new JsonObject();
                    row.add("photo", user.get("photo"));
                    row.addProperty("name", str(user, "realname").isEmpty() ? str(user, "nickname") : str(user, "realname"));
                    row.addProperty("num", String.valueOf(count));
                    ranking.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("signInCount", String.valueOf(signedToday.size()));
            data.addProperty("signInStatus", Routes.where(mine, "date", today).size() > 0);
            data.addProperty("signView", String.valueOf(streak(mine)));
            data.addProperty("ranking_today", String.valueOf(rankToday(signedToday, userId)));
            data.addProperty("ranking_array", signedToday.size());
            data.addProperty("sign_times", String.valueOf(mine.size()));
            data.add("checkRanking", ranking);
            data.add("signNum", s.getAsJsonArray("sign_rules"));
            return SchoolBackend.ok(data);
        });
        b.route("/sign/dailyBonus", call -> {
            String userId = str(call.user, "user_id");
            String today = LocalDate.now().toString();
            JsonArray mine = Routes.where(s.getAsJsonArray("sign_ins"), "user_id", userId);
            if (Routes.where(mine, "date", today).size() > 0) {
                return SchoolBackend.reply(1, "今天已经签到过了", null);
            }
            JsonObject signIn = new JsonObject();
            signIn.addProperty("user_id", userId);
            signIn.addProperty("date", today);
            s.getAsJsonArray("sign_ins").add(signIn);
            mine.add(signIn);
            int days = streak(mine);
            JsonArray rules = s.getAsJsonArray("sign_rules");
            // 连续签到超过规则天数时，按最后一天的奖励
            int points = rules.get(Math.min(days, rules.size()) - 1).getAsJsonObject().get("point_num").getAsInt();
            earn(s, call.user, "每日签到", points, "", "sign");
            // 签到的新手任务随之完成
            for (JsonElement element : Routes.where(s.getAsJsonArray("newbie_tasks"), "done_by", "sign")) {
                String taskId = str(element.getAsJsonObject(), "id");
                JsonObject progress = progress(s, userId, taskId);
                if (progress == null) {
                    progress = new JsonObject();
                    progress.addProperty("user_id", userId);
                    progress.addProperty("task_id", taskId);
                    progress.addProperty("is_fetched", 0);
                    s.getAsJsonArray("newbie_progress").add(progress);
                }
                progress.addProperty("is_done", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("sign_day", String.valueOf(days));
            data.addProperty("point_num", String.valueOf(points));
            return SchoolBackend.ok(data);
        });
        b.route("/Credits/seekCredits", call -> {
            long from;
            long to;
            try {
                from = Long.parseLong(call.field("time_1"));
                to = Long.parseLong(call.field("time_2"));
            } catch (NumberFormatException e) {
                return SchoolBackend.reply(1, "请选择时间", null);
            }
            if (from > to) {
                return SchoolBackend.reply(1, "开始时间不能晚于结束时间", null);
            }
            // the end day counts whole: up to the next midnight after time_2
            ZoneId zone = ZoneId.systemDefault();
            long end = Instant.ofEpochSecond(to).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toEpochSecond();
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonElement element : Routes.where(s.getAsJsonArray("credit_logs"), "user_id", str(call.user, "user_id"))) {
                JsonObject log = element.getAsJsonObject();
                long time = Long.parseLong(str(log, "create_time"));
                if (time >= from && time < end) {
                    JsonObject row = new JsonObject();
                    row.add("name", log.get("name"));
                    row.add("credits_num", log.get("credits_num"));
                    row.add("create_time", log.get("create_time"));
                    list.add(row);
                    total += Integer.parseInt(str(log, "credits_num"));
                }
            }
            // 最新的在前
            List<JsonElement> rows = new ArrayList<>();
            list.forEach(rows::add);
            rows.sort((a, c) -> Long.compare(c.getAsJsonObject().get("create_time").getAsLong(), a.getAsJsonObject().get("create_time").getAsLong()));
            JsonArray sorted = new JsonArray();
            rows.forEach(sorted::add);
            JsonObject data = new JsonObject();
            data.addProperty("creditsNum", String.valueOf(total));
            data.add("creditsList", sorted);
            return SchoolBackend.ok(data);
        });
        b.route("/Credits/creditsSchedule", call -> {
            long from = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int today = 0;
            JsonArray list = new JsonArray();
            JsonArray mine = Routes.where(s.getAsJsonArray("credit_logs"), "user_id", str(call.user, "user_id"));
            for (JsonElement element : mine) {
                if (Long.parseLong(str(element.getAsJsonObject(), "create_time")) >= from) {
                    today += Integer.parseInt(str(element.getAsJsonObject(), "credits_num"));
                }
            }
            for (JsonElement element : Routes.where(s.getAsJsonArray("subjects"), "plate_id", str(call.user, "plate_id"))) {
                JsonObject subject = element.getAsJsonObject();
                JsonObject limit = SchoolBackend.find(s.getAsJsonArray("credit_limits"), "subject_id", str(subject, "id"));
                if (limit == null) {
                    continue;
                }
                int video = 0;
                int question = 0;
                for (JsonElement element2 : Routes.where(mine, "subject_id", str(subject, "id"))) {
                    JsonObject log = element2.getAsJsonObject();
                    if (Long.parseLong(str(log, "create_time")) >= from) {
                        if ("video".equals(str(log, "kind"))) {
                            video += Integer.parseInt(str(log, "credits_num"));
                        } else if ("question".equals(str(log, "kind"))) {
                            question += Integer.parseInt(str(log, "credits_num"));
                        }
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(str(subject, "id")));
                row.add("subject_name", subject.get("name"));
                row.add("credits_video_max", limit.get("credits_video_max"));
                row.addProperty("credits_video", Math.min(video, limit.get("credits_video_max").getAsInt()));
                row.add("credits_question_max", limit.get("credits_question_max"));
                row.addProperty("credits_question", Math.min(question, limit.get("credits_question_max").getAsInt()));
                list.add(row);
            }
            JsonObject reply = SchoolBackend.ok(null);
            reply.addProperty("point_num", today);
            reply.add("list", list);
            return reply;
        });
        b.route("/Credits/noobtask", call -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement element : s.getAsJsonArray("newbie_tasks")) {
                JsonObject task = element.getAsJsonObject().deepCopy();
                JsonObject progress = progress(s, str(call.user, "user_id"), str(task, "id"));
                task.addProperty("is_done", progress == null ? 0 : progress.get("is_done").getAsInt());
                task.addProperty("is_fetched", progress == null ? 0 : progress.get("is_fetched").getAsInt());
                tasks.add(task);
            }
            return SchoolBackend.ok(tasks);
        });
        b.route("/Credits/finishTask", call -> {
            JsonObject task = SchoolBackend.find(s.getAsJsonArray("newbie_tasks"), "id", call.field("task_id"));
            if (task == null) {
                return SchoolBackend.reply(1, "任务不存在", null);
            }
            JsonObject progress = progress(s, str(call.user, "user_id"), call.field("task_id"));
            if (progress == null || progress.get("is_done").getAsInt() != 1) {
                return SchoolBackend.reply(1, "任务还未完成", null);
            }
            if (progress.get("is_fetched").getAsInt() == 1) {
                return SchoolBackend.reply(1, "奖励已领取", null);
            }
            progress.addProperty("is_fetched", 1);
            earn(s, call.user, "新手任务：" + str(task, "title"), Integer.parseInt(str(task, "point_num")), "", "task");
            JsonObject reply = SchoolBackend.ok(null);
            reply.add("point_num", task.get("point_num"));
            return reply;
        });
    }

    /** Adds the points to the user's credits and writes them to the bean history. */
    private static void earn(JsonObject s, JsonObject user, String name, int points, String subjectId, String kind) {
        user.addProperty("credits", String.valueOf(Integer.parseInt(str(user, "credits").isEmpty() ? "0" : str(user, "credits")) + points));
        JsonObject log = new JsonObject();
        log.addProperty("user_id", str(user, "user_id"));
        log.addProperty("name", name);
        log.addProperty("credits_num", String.valueOf(points));
        log.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000L));
        log.addProperty("subject_id", subjectId);
        log.addProperty("kind", kind);
        s.getAsJsonArray("credit_logs").add(log);
    }

    private static JsonObject progress(JsonObject s, String userId, String taskId) {
        return SchoolBackend.find(Routes.where(s.getAsJsonArray("newbie_progress"), "user_id", userId), "task_id", taskId);
    }

    private static int signCount(JsonObject s, String userId) {
        return Routes.where(s.getAsJsonArray("sign_ins"), "user_id", userId).size();
    }

    /** The days signed in one after another up to today (or up to yesterday, when today is still open). */
    private static int streak(JsonArray signIns) {
        LocalDate day = LocalDate.now();
        if (Routes.where(signIns, "date", day.toString()).size() == 0) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (Routes.where(signIns, "date", day.toString()).size() > 0) {
            days++;
            day = day.minusDays(1);
        }
        return days;
    }

    /** The user's place among today's sign-ins, 0 when not signed in today. */
    private static int rankToday(JsonArray signedToday, String userId) {
        for (int i = 0; i < signedToday.size(); i++) {
            if (userId.equals(str(signedToday.get(i).getAsJsonObject(), "user_id"))) {
                return i + 1;
            }
        }
        return 0;
    }
}

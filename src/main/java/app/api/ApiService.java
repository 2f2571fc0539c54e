/*
 * Declares the student client's HTTP API as a Retrofit service interface, from which Retrofit
 * builds an implementation at runtime. Every method is a POST, and each returns an RxJava
 * Observable that parses the response into a bean type. Most methods name an absolute URL, which
 * overrides the Retrofit base URL; a few use relative paths that resolve against that base URL.
 * Arguments reach the server in one of four ways: as form-encoded @Field values, as a @FieldMap,
 * as a raw @Body RequestBody, or, in sendFormData, under a caller-supplied @Url. The interface
 * holds no state and enforces no call order. Callers pass identifiers such as log_id, test_id,
 * homework_id or plate_id that they obtained elsewhere.
 */
package app.api;

import com.pelratix.student.bean.AddClassBean;
import com.pelratix.student.bean.AuthReportBean;
import com.pelratix.student.bean.CheckCompleteBean;
import com.pelratix.student.bean.ClassMembersBean;
import com.pelratix.student.bean.CutWrongBean;
import com.pelratix.student.bean.DiagnoseExamBean;
import com.pelratix.student.bean.DiagnoseListBean;
import com.pelratix.student.bean.ExchangeBean;
import com.pelratix.student.bean.ExchangeRecordBean;
import com.pelratix.student.bean.FilterBean;
import com.pelratix.student.bean.HelpBean;
import com.pelratix.student.bean.HelpCenterBean;
import com.pelratix.student.bean.HomeworkBean;
import com.pelratix.student.bean.LeaveBean;
import com.pelratix.student.bean.LibraryBean;
import com.pelratix.student.bean.PermissionBean;
import com.pelratix.student.bean.PictureBean;
import com.pelratix.student.bean.ScanUrlBean;
import com.pelratix.student.bean.StartCreateBean;
import com.pelratix.student.bean.UpdateBean;
import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.VideoInfoBean;
import com.pelratix.student.bean.VideoSeeBean;
import com.pelratix.student.bean.WidgetBean;
import com.pelratix.student.bean.cls.BanStateBean;
import com.pelratix.student.bean.cls.ClassBean;
import com.pelratix.student.bean.cls.ClassGroupBean;
import com.pelratix.student.bean.cls.JMFileBean;
import com.pelratix.student.bean.cls.LastMsgBean;
import com.pelratix.student.bean.course.CourseDetailBean;
import com.pelratix.student.bean.course.CourseInfoBean;
import com.pelratix.student.bean.course.CourseListBean;
import com.pelratix.student.bean.course.HomeBean;
import com.pelratix.student.bean.course.PurchasedBean;
import com.pelratix.student.bean.error.ErrorBookBean;
import com.pelratix.student.bean.error.ErrorTypeBean;
import com.pelratix.student.bean.error.KnowledgePointBean;
import com.pelratix.student.bean.error.SearchKnowledgeBean;
import com.pelratix.student.bean.group.MemberBean;
import com.pelratix.student.bean.home.HomeBannerBean;
import com.pelratix.student.bean.home.SubjectsBean;
import com.pelratix.student.bean.increase.ChapterBean;
import com.pelratix.student.bean.increase.ChapterReportBean;
import com.pelratix.student.bean.increase.FinalListBean;
import com.pelratix.student.bean.increase.FinalMakeTestBean;
import com.pelratix.student.bean.increase.FinalReviewBean;
import com.pelratix.student.bean.increase.ImproveBean;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.IncreaseChapterBean;
import com.pelratix.student.bean.increase.KnowledegePointBean;
import com.pelratix.student.bean.increase.MenuBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;
import com.pelratix.student.bean.intrgral.AddressBean;
import com.pelratix.student.bean.intrgral.ExchangeDetailBean;
import com.pelratix.student.bean.intrgral.MallBean;
import com.pelratix.student.bean.intrgral.MallBuyBean;
import com.pelratix.student.bean.intrgral.MallDetailBean;
import com.pelratix.student.bean.intrgral.MallHiddenBean;
import com.pelratix.student.bean.intrgral.MallItemBean;
import com.pelratix.student.bean.intrgral.MallMoreBean;
import com.pelratix.student.bean.intrgral.MallRecordBean;
import com.pelratix.student.bean.knowledge.DataBean;
import com.pelratix.student.bean.knowledge.KnowledgeBean;
import com.pelratix.student.bean.knowledge.KnowledgePlayBean;
import com.pelratix.student.bean.knowledge.KnowledgeVideoBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;
import com.pelratix.student.bean.knowledge.XResultBean;
import com.pelratix.student.bean.learning.CreditsBean;
import com.pelratix.student.bean.learning.FinishTaskBean;
import com.pelratix.student.bean.learning.GrowUpBean;
import com.pelratix.student.bean.learning.GrowUpKnowledgeBean;
import com.pelratix.student.bean.learning.LearningPointBean;
import com.pelratix.student.bean.learning.LearningSectionBean;
import com.pelratix.student.bean.learning.NewTaskBean;
import com.pelratix.student.bean.learning.SubjectBean;
import com.pelratix.student.bean.logid.ErrorBean;
import com.pelratix.student.bean.logid.Logid;
import com.pelratix.student.bean.login.LoginBean;
import com.pelratix.student.bean.signin.CheckSigninBean;
import com.pelratix.student.bean.signin.SigninBean;
import com.pelratix.student.bean.task.TaskResultBean;
import com.pelratix.student.bean.task.TaskVideoBean;

import app.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit turns each method into a request from its annotations alone, so the path string and the
 * field names are the whole contract with the server. The Java method names do not affect the
 * request. Each Observable is cold: nothing is sent until subscription, and each further
 * subscription, including one made by retry(), sends the request again. With the RxJava2 adapter,
 * a non-2xx status arrives in onError as an HttpException, and a connection failure arrives as an
 * IOException, so every subscriber needs an error handler.
 */
public interface ApiService {
    // 统计进入
    @FormUrlEncoded
    @POST("https://service.example/tongji/enter")
    Observable<Logid> enter(@Field("type") String activity_uuid);

    // 统计离开
    @FormUrlEncoded
    @POST("https://service.example/tongji/leave")
    Observable<ErrorBean> leave(@Field("log_id") String log_id, @Field("type") String logtype);


    @FormUrlEncoded
    @POST("https://service.example/user/login")
    Observable<LoginBean> login(@Field("username") String username,
                                @Field("pwd") String pwd);

    //选择教材
    @POST("subjectsbook/subjectBook")
    Observable<SubjectsBean> subjectsBook();

    //设置教材年级
    @FormUrlEncoded
    @POST("https://service.example/subjectsbook/gradesBook")
    Observable<SetEditionGradeBean> setEditionGrade(@Field("subject_id") String subject_id);

    //设置教材版本
    @FormUrlEncoded
    @POST("https://service.example/subjectsbook/editionsBook")
    Observable<SetEditionGradeBean> setEditionBooks(@Field("subject_id") String subject_id,
                                                    @Field("grade_id") String grade_id);

    //查看基础教材
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/basicBook")
    Observable<SubjectBasicBooksBean> basicBooks(@Field("subject_id") String subject_id,
                                                 @Field("grade_id") String grade_id,
                                                 @Field("edition_id") String edition_id);

    //查看菜单(XXX 章 第XXX 节)
    @FormUrlEncoded
    @POST("https://service.example/home/getMenu")
    Observable<MenuBean> loadMenu(@Field("subject_id") String subject_id,
                                  @Field("book_id") String book_id,
                                  @Field("edition_id") String edition_id,
                                  @Field("name") String name);//需求定节 章 chapter 节 section

    //确认基础教材
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/setBooks")
    Observable<BaseResponse> confirmBasicBooks(@Field("subject_id") String subject_id,
                                               @Field("grade_id") String grade_id,
                                               @Field("edition_id") String edition_id);

    //章 上提升中的操作
    @FormUrlEncoded
    @POST("https://service.example/subjectsbook/chaptersBook")
    Observable<IncreaseBean> loadIncreaseChapters(@Field("grade_id") String grade_id,
                                                  @Field("book_id") String book_id,
                                                  @Field("subject_id") String subject_id,
                                                  @Field("pid") String pid);

    // 提升中的节
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/chaptersViewThree")
    Observable<IncreaseChapterBean> loadChapterView(@Field("chapter_id") String chapter_id,
                                                    @Field("subject_id") String subject_id);


    // --------------------提升中的测试 ----------------------------
    // 章节测试版本信息
    @FormUrlEncoded
    @POST("https://service.example/Assess/getChapterAssessCurve")
    Observable<ChapterBean> getIncreaseChapterTestInfo(@Field("knowledge_id") String knowledge_id,
                                                       @Field("chapter_id") String chapter_id,
                                                       @Field("subject_id") String subject_id);

    // 章节测评报告
    @FormUrlEncoded
    @POST("https://service.example/assess/getChapterAssessInfo")
    Observable<ChapterReportBean> getChapterAssessInfo(@Field("test_id") String test_id,
                                                       @Field("subject_id") String subject_id);

    //章节测试
    @FormUrlEncoded
    @POST("https://service.example/Assess/makeTestC")
    Observable<MakeTestBean> makeTestC(@Field("chapter_id") String chapter_id,
                                       @Field("subject_id") String subject_id);

    // 知识点测试
    @FormUrlEncoded
    @POST("https://service.example/Assess/makeTestF")
    Observable<MakeTestBean> makeTestF(@Field("subject_id") String subject_id,
                                       @Field("knowledge_id") String knowledge_id);

    // ------------巩固复习 begin -------------------
    //获取巩固复习是直接或者生成
    @FormUrlEncoded
    @POST("https://service.example/Finalreview/status")
    Observable<FinalReviewBean> loadFinalReviewState(@Field("subject_id") String subject_id,
                                                     @Field("edition_id") String edition_id);

    // 生成巩固复习测试
    @FormUrlEncoded
    @POST("https://service.example/Finalreview/makeTest")
    Observable<FinalMakeTestBean> makeFinalTest(@Field("subject_id") String subject_id,
                                                @Field("point_num") int point_num);


    // ------------巩固复习 end ------------------------
    // ----------签到 begin -----------------------------
    @POST("https://service.example/user/getUserCredits")
    Observable<ScanUrlBean> loadUserCredits();  // 用户积分

    @POST("https://service.example/sign/checkSignIn")
    Observable<CheckSigninBean> checkSignIn();

    @POST("https://service.example/sign/dailyBonus")
    Observable<SigninBean> traceCredits();

    // ----------签到 end -----------------------------

    // ----------基础知识学习 start -----------------------------
    @FormUrlEncoded
    @POST("https://service.example/user/switchingAccounts")
    Observable<LoginBean> switchingAccounts(@Field("school_id") String school_id);

    /**
     * Sends an empty POST to user/getPlate. The reply is parsed into LearningSectionBean, the same
     * type that updateInfo returns, so one bean class must fit both responses.
     */
    @POST("https://service.example/user/getPlate")
    Observable<LearningSectionBean> learnSection();//学段

    /**
     * Posts phone, code and bind as three string fields, in that order. Any null argument is
     * dropped from the body rather than sent empty. The reply is parsed into the shared
     * BaseResponse type that many write endpoints here use.
     */
    @FormUrlEncoded
    @POST("https://service.example/user/bindPhone")
    Observable<BaseResponse> bindPhone(@Field("phone") String phone, @Field("code") String code, @Field("bind") String bind);

    /**
     * editPwd and backPassword send the same three field names, phone, code and pwd, to different
     * paths: user/editPwd and user/backPassword. Which method is called decides which server
     * action runs.
     */
    @FormUrlEncoded
    @POST("https://service.example/user/editPwd")
    Observable<BaseResponse> editPwd(@Field("phone") String phone, @Field("code") String code, @Field("pwd") String pwd);

    /**
     * Sends plate_id and grade_id together. Both are Strings, so swapping the two arguments
     * compiles without error and sends each id under the other's field name.
     */
    @FormUrlEncoded
    @POST("https://service.example/user/updatePlate")
    Observable<BaseResponse> updatePlate(@Field("plate_id") String plate_id, @Field("grade_id") String grade_id);

    /**
     * Sends an empty POST to Characteristiccourse/purchased and parses the reply into
     * PurchasedBean. The Java name newCourses plays no part in the request.
     */
    @POST("https://service.example/Characteristiccourse/purchased")
    Observable<PurchasedBean> newCourses();

    /**
     * width is an int, which Retrofit converts to its decimal text. For example,
     * loadCourseDetail("12", 720) posts course_id=12&width=720. Because a primitive cannot be
     * null, width is always present, while a null course_id is dropped.
     */
    @FormUrlEncoded
    @POST("https://service.example/Characteristiccourse/details")
    Observable<CourseDetailBean> loadCourseDetail(@Field("course_id") String course_id, @Field("width") int width);

    /**
     * Sends the same two fields as loadCourseDetail, with width again converted from int, but to
     * Characteristiccourse/info. The reply is parsed into CourseInfoBean instead of
     * CourseDetailBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/Characteristiccourse/info")
    Observable<CourseInfoBean> loadCourseInfo(@Field("course_id") String course_id, @Field("width") int width);

    @POST("https://service.example/Credits/creditsSchedule")
    Observable<LearningPointBean> creditsSchedule();

    /**
     * The single form field is named id, not knowledge_id or course_id, even though neighbouring
     * endpoints use those names. The value must match what Subjectsbook/knowledgeVideo reads under
     * id. Returns KnowledgeVideoBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/knowledgeVideo")
    Observable<KnowledgeVideoBean> knowledgeVideo(@Field("id") String id);

    /**
     * Posts course_id and then plate_id to Subjectsbook/videoInfo and parses the reply into
     * KnowledgePlayBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/videoInfo")
    Observable<KnowledgePlayBean> videoInfo(@Field("course_id") String course_id, @Field("plate_id") String plate_id);

    /**
     * Looks up by knowledge_id and returns KnowledgeBean. detailCourse returns the same type but
     * looks up by course_id against Subjectsbook/detailCourse, so one bean class has to fit both
     * replies.
     */
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/detailKnowledge")
    Observable<KnowledgeBean> detailKnowledge(@Field("knowledge_id") String knowledge_id);

    // ----------基础知识学习 end -----------------------------

    // ----------诊断测试 start-----------------------------
    // 获取诊断列表
    @FormUrlEncoded
    @POST("https://service.example/Diagnose/diagnoseList")
    Observable<DiagnoseListBean> diagnoseList(@Field("book_id") String book_id,
                                              @Field("subject_id") String subject_id);

    // 获取诊断测试考试方式
    @FormUrlEncoded
    @POST("https://service.example/Diagnose/examMode")
    Observable<DiagnoseExamBean> diagnoseExamMode(@Field("book_id") String book_id);

    // 创建诊断测试
    @FormUrlEncoded
    @POST("https://service.example/Diagnose/create")
    Observable<StartCreateBean> diagnoseCreate(@Field("subject_id") String subject_id,
                                               @Field("book_id") String book_id,
                                               @Field("test_mode") String test_mode,
                                               @Field("chapter_num") String chapter_num,
                                               @Field("section_num") String section_num,
                                               @Field("content") String content);
    // ----------诊断测试 end-----------------------------

    // ----------家庭作业 start-----------------------------
    @FormUrlEncoded
    @POST("https://service.example/Homework/homeWorkList")
    Observable<HomeworkBean> homeworkList(@Field("class_id") String class_id,
                                          @Field("plate_id") String plate_id,
                                          @Field("page") String page,
                                          @Field("limit") String limit);

    /**
     * Sends plate_id, subject_id and homework_id in that order. All three are Strings, so the
     * compiler cannot catch arguments passed in the wrong position; each would then be sent under
     * the wrong field name.
     */
    @FormUrlEncoded
    @POST("https://service.example/Homework/checkComplete")
    Observable<CheckCompleteBean> checkComplete(@Field("plate_id") String plate_id,
                                                @Field("subject_id") String subject_id,
                                                @Field("homework_id") String homework_id);

    /**
     * The parameter order here is test_id, subject_id, plate_id, the reverse of checkComplete's
     * plate_id-first order. Callers copying arguments between the two must reorder them to match.
     * Returns TaskResultBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/Homework/getHomeWorkInfo")
    Observable<TaskResultBean> getHomeWorkInfo(@Field("test_id") String test_id,
                                               @Field("subject_id") String subject_id,
                                               @Field("plate_id") String plate_id);

    /**
     * Posts homework_id and plate_id to homework/homeWorkVideoList and parses the reply into
     * TaskVideoBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/homework/homeWorkVideoList")
    Observable<TaskVideoBean> homeworkVideoList(@Field("homework_id") String homework_id,
                                                @Field("plate_id") String plate_id);

    /**
     * Sends subject_id before test_id. xresult also sends test_id, but puts it first and adds
     * plate_id. Since every argument is a String, mixing up the two call shapes compiles cleanly
     * and posts wrong values. Returns CutWrongBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/exam/bresult")
    Observable<CutWrongBean> bResult(@Field("subject_id") String subject_id,
                                     @Field("test_id") String test_id);

    /**
     * Sends an empty POST and parses the reply into VideoSeeBean. videoDetailInfo below takes a
     * log_id string that the caller must supply.
     */
    @POST("https://service.example/Credits/makeVideoLogID")
    Observable<VideoSeeBean> videoLogId();

    /**
     * All six fields are Strings, so the caller formats numbers itself. For example, passing "90"
     * and "300" posts duration=90&total_duration=300. A null homework_id is omitted from the body
     * entirely, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("https://service.example/Credits/getVideoInfo")
    Observable<VideoInfoBean> videoDetailInfo(@Field("log_id") String log_id,
                                              @Field("plate_id") String plate_id,
                                              @Field("course_id") String course_id,
                                              @Field("duration") String duration,
                                              @Field("total_duration") String total_duration,
                                              @Field("homework_id") String homework_id);

    // 老师请假
    @FormUrlEncoded
    @POST("https://service.example/Homework/teacherLeaveList")
    Observable<LeaveBean> teacherLeaveList(@Field("plate_id") String plate_id);

    // ----------家庭作业 end-----------------------------

    // ----------我的课程 start-----------------------------
    @FormUrlEncoded
    @POST("https://service.example/Characteristiccourse/list")
    Observable<CourseListBean> courseList(@Field("topic_id") String topic_id, @Field("page") int page);

    // ----------我的课程 end-----------------------------

    // ----------校验环节（身份验证） start------------------------
    @FormUrlEncoded
    @POST("https://service.example/card/auth")
    Observable<BaseResponse> cardAuth(@Field("code") String code,
                                      @Field("plate_id") String plate_id,
                                      @Field("subjects") String subjects);

    // 查询卡信息
    @FormUrlEncoded
    @POST("https://service.example/card/info")
    Observable<ExchangeBean> cardInfo(@Field("code") String code);

    /**
     * Sends an empty POST to user/authReport and parses the reply into AuthReportBean.
     */
    @POST("https://service.example/user/authReport")
    Observable<AuthReportBean> authReport();


    // ----------校验环节（身份验证） end------------------------
    // ----------作业相关 start-----------------------------
    @FormUrlEncoded
    @POST("https://service.example/Homework/makeTest")
    Observable<com.pelratix.student.bean.task.MakeTestBean> makeTest(@Field("homework_id") String homework_id,
                                                                   @Field("plate_id") String plate_id);


    // ----------作业相关 end-----------------------------


    // ----------错题本 start-----------------------------

    /**
     * 错题本统计
     *
     * @param subject_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/wrongquestion/wrongQuestionStatistics")
    Observable<ErrorBookBean> wrongQuestionStatistics(@Field("subject_id") String subject_id);

    /**
     * 按类型加载错误内容
     *
     * @param subject_id
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/Wrongquestion/errWrongType")
    Observable<ErrorTypeBean> errWrongType(@Field("subject_id") String subject_id);

    /**
     * 搜索知识点
     *
     * @param subject_id
     * @param chapter_id
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/Wrongquestion/checkKnowledgePoints")
    Observable<SearchKnowledgeBean> searchKnowledge(@Field("subject_id") String subject_id,
                                                    @Field("chapter_id") String chapter_id,
                                                    @Field("keyword") String keyword);

    // 薄弱环节知识点
    @FormUrlEncoded
    @POST("https://service.example/Wrongquestion/passKnowledgePoints")
    Observable<KnowledgePointBean> passKnowledgePoints(@Field("subject_id") String subject_id,
                                                       @Field("value") String value,
                                                       @Field("page") int page,
                                                       @Field("knowledge_name") String knowledge_name);

    // 重点突破知识点
    @FormUrlEncoded
    @POST("https://service.example/Wrongquestion/strengtheningOfKnowledgePoints")
    Observable<KnowledgePointBean> strengtheningOfKnowledgePoints(@Field("subject_id") String subject_id,
                                                                  @Field("value") String value,
                                                                  @Field("page") int page,
                                                                  @Field("knowledge_name") String knowledge_name);

    /**
     * 往错误本添加新题
     *
     * @param knowledge_id
     * @param question_imgs
     * @param question_text
     * @param answer_imgs
     * @param answer_text
     * @param edition_id
     * @param grade_id
     * @param subject_id
     * @param chapter_id
     * @param wrong_type
     * @return
     */
    @FormUrlEncoded
    @POST("https://service.example/Wrongquestion/pushWrongQuestion")
    Observable<BaseResponse> pushWrongQuestion(@Field("knowledge_id") String knowledge_id,
                                               @Field("question_imgs") String question_imgs,
                                               @Field("question_text") String question_text,
                                               @Field("answer_imgss") String answer_imgs,
                                               @Field("answer_text") String answer_text,
                                               @Field("edition_id") String edition_id,
                                               @Field("grade_id") String grade_id,
                                               @Field("subject_id") String subject_id,
                                               @Field("chapter_id") String chapter_id,
                                               @Field("wrong_type") String wrong_type);
    // ----------错题本 end-----------------------------

    // ----------班级相关 start-----------------------------
    @FormUrlEncoded
    @POST("https://service.example/classroom/members")
    Observable<ClassMembersBean> classMembers(@Field("class_id") String class_id);

    /**
     * Sends an empty POST to classroom/index and parses the reply into ClassBean.
     */
    @POST("https://service.example/classroom/index")
    Observable<ClassBean> classIndex();

    @POST("https://service.example/classroom/JUpload")
    Observable<JMFileBean> JUpload(@Body RequestBody requestBody);

    /**
     * Although listed with the class endpoints, this posts to homework/teacherLastMsg. It sends an
     * empty body and returns LastMsgBean.
     */
    @POST("https://service.example/homework/teacherLastMsg")
    Observable<LastMsgBean> teacherLastMsg();

    /**
     * is_img and page are passed as Strings, so a page number such as 1 must be given as "1". Null
     * arguments are dropped. Returns PictureBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/classroom/file")
    Observable<PictureBean> classRoomFile(@Field("class_id") String class_id,
                                          @Field("is_img") String is_img,
                                          @Field("page") String page);

    // 获取班级分组
    @FormUrlEncoded
    @POST("https://service.example/teacher/homework/classGroup")
    Observable<ClassGroupBean> classGroupCommit(@Field("plate_id") String plate_id);

    // 班级信息
    @FormUrlEncoded
    @POST("https://service.example/classroom/info")
    Observable<AddClassBean> classInfo(@Field("class_id") String class_uuid);

    // 加入班级
    @FormUrlEncoded
    @POST("https://service.example/classroom/join")
    Observable<BaseResponse> joinClassroom(@Field("class_id") String class_id);

    // 班级上传文件
    @FormUrlEncoded
    @POST("https://service.example/classroom/upload")
    Observable<BaseResponse> classroomUpload(@Field("class_id") String class_uuid,
                                             @Field("file_name") String file_name,
                                             @Field("file_mime_type") String file_mime_type,
                                             @Field("file_ext") String file_ext,
                                             @Field("file_url") String file_url,
                                             @Field("is_img") String is_img,
                                             @Field("file_size") String file_size);

    // 修改班级名称
    @FormUrlEncoded
    @POST("https://service.example/classroom/className")
    Observable<BaseResponse> className(@Field("class_id") String class_uuid, @Field("class_name") String class_name);

    // 设置班级管理员
    @FormUrlEncoded
    @POST("https://service.example/classroom/setManager")
    Observable<BaseResponse> setManager(@Field("class_id") String class_uuid, @Field("user_id") String userId);


    /**
     * Posts class_id, user_id and only. The reply is parsed into BanStateBean, which sendMsg also
     * returns, so that bean must fit both endpoints' replies.
     */
    @FormUrlEncoded
    @POST("https://service.example/classroom/banState")
    Observable<BanStateBean> banState(@Field("class_id") String class_id,
                                      @Field("user_id") String user_id,
                                      @Field("only") String only);

    // 禁言学生
    @FormUrlEncoded
    @POST("https://service.example/classroom/banStudent")
    Observable<BaseResponse> classRoomBanStudent(@Field("class_id") String class_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("time") int time);

    // 班级同学基本信息
    @FormUrlEncoded
    @POST("https://service.example/classroom/member")
    Observable<MemberBean> classMember(@Field("class_id") String class_id,
                                       @Field("user_id") String user_id);

    // 发送班级信息
    @FormUrlEncoded
    @POST("https://service.example/classroom/sendMsg")
    Observable<BanStateBean> sendMsg(@Field("class_id") String class_id,
                                     @Field("type") String type,
                                     @Field("msg") String msg);

    // ----------班级相关 end-----------------------------


    // 验证身份发送验证码
    @FormUrlEncoded
    @POST("https://service.example/user/sendData")
    Observable<BaseResponse> sendData(@Field("phone") String phone);

    // 注册
    @FormUrlEncoded
    @POST("https://service.example/user/register")
    Observable<BaseResponse> register(@Field("phone_no") String phone_no, @Field("pwd") String pwd, @Field("code") String code);

    /**
     * Posts phone, code and pwd, the same field names as editPwd. By contrast, register names its
     * phone field phone_no, so the three account endpoints do not share one field name for the
     * number. Returns BaseResponse.
     */
    @FormUrlEncoded
    @POST("https://service.example/user/backPassword")
    Observable<BaseResponse> backPassword(@Field("phone") String phone, @Field("code") String code,
                                          @Field("pwd") String pwd);

    // 更新用户信息
    @FormUrlEncoded
    @POST("https://service.example/user/updateInfo")
    Observable<LearningSectionBean> updateInfo(@FieldMap Map<String, String> params);

    // 成长笔记
    @FormUrlEncoded
    @POST("https://service.example/Growup/getKnowledge")
    Observable<GrowUpKnowledgeBean> growUpKnowledge(@Field("subject_id") String subject_id, @Field("page") String page, @Field("limit") String limit);

    // 获取成长笔记
    @FormUrlEncoded
    @POST("https://service.example/Growup/growUpRecord")
    Observable<GrowUpBean> growUp(@Field("log_date") String log_date, @Field("plate_id") String plate_id);

    // 新手任务
    @POST("https://service.example/Credits/noobtask")
    Observable<NewTaskBean> noobtask();

    // 任务数量
    @POST("https://service.example/Credits/reckonCredits")
    Observable<FinishTaskBean> reckonCredits();

    // 完成任务任务
    @FormUrlEncoded
    @POST("https://service.example/Credits/finishTask")
    Observable<FinishTaskBean> finishTask(@Field("task_id") String task_id);

    /**
     * Sends an empty POST to Growup/getSubjectID and parses the reply into SubjectBean.
     */
    @POST("https://service.example/Growup/getSubjectID")
    Observable<SubjectBean> getSubjectID();

    // 首页广告
    @FormUrlEncoded
    @POST("https://service.example/home/ad")
    Observable<HomeBean> ad(@Field("pos") String pos);

    // 首页轮播图
    @FormUrlEncoded
    @POST("home/ad")
    Observable<HomeBannerBean> loadHomeBanner(@Field("pos") String pos);

    // 分页积分数据获取
    @FormUrlEncoded
    @POST("https://service.example/Credits/seekCredits")
    Observable<CreditsBean> seekCredits(@Field("time_1") String time_1, @Field("time_2") String time_2);

    /**
     * Like JUpload, this sends a caller-built RequestBody unchanged, here to resfile/image. It
     * must stay without form annotations. Returns UpdateFileBean.
     */
    @POST("https://service.example/resfile/image")
    Observable<UpdateFileBean> updateFile(@Body RequestBody requestBody);


    // ---------------------- 其他的类型界面 start ----------------------
    @POST("wrongquestion/wrongQuestionList")
    Observable<com.pelratix.student.bean.home.ErrorBookBean> loadErrorBook();


    /**
     * 巩固复习
     */
    @FormUrlEncoded
    @POST("https://service.example/Finalreview/list")
    Observable<FinalListBean> finalReviewList(@Field("subject_id") String subject_id);

    // 商城部分
    @POST("https://service.example/mall")
    Observable<MallBean> mall();

    /**
     * width is an int converted to text. For example, mallDetail("7", 1080) posts id=7&width=1080.
     * A null id is dropped, but width is always sent.
     */
    @FormUrlEncoded
    @POST("https://service.example/mall/detail")
    Observable<MallDetailBean> mallDetail(@Field("id") String id, @Field("width") int width);

    // 更多商品
    @POST("https://service.example/mall/categories")
    Observable<MallMoreBean> mallCategories();

    // 商品item列表
    @FormUrlEncoded
    @POST("https://service.example/mall/items")
    Observable<MallItemBean> mallItemList(@Field("cate_id") String cate_id, @Field("sort") String sort);

    /**
     * Because the Observable is cold, subscribing twice or adding retry() sends this buy request
     * again. A null remark is left out of the body rather than sent empty. Returns MallBuyBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/mall/buy")
    Observable<MallBuyBean> buy(@Field("item_id") String item_id,
                                @Field("address_id") String address_id,
                                @Field("remark") String remark);

    // 查询用户收货地址
    @POST("https://service.example/mall/useraddress")
    Observable<AddressBean> useraddress();

    // 设置默认用户收货地址
    @FormUrlEncoded
    @POST("https://service.example/mall/activeaddress")
    Observable<BaseResponse> activeaddress(@Field("id") String id);

    /**
     * Sends seven string fields in parameter order, from id to address. Any null among them is
     * omitted. The reply is parsed into AddressBean, the same type useraddress returns.
     */
    @FormUrlEncoded
    @POST("https://service.example/mall/saveaddress")
    Observable<AddressBean> saveaddress(@Field("id") String id,
                                        @Field("citycode") String citycode,
                                        @Field("cityname") String cityname,
                                        @Field("receiver") String receiver,
                                        @Field("phone") String phone,
                                        @Field("postcode") String postcode,
                                        @Field("address") String address);

    /**
     * Posts a single id field to mall/deladdress. activeaddress posts the same single id field to
     * mall/activeaddress, so only the chosen method decides which action the server takes.
     */
    @FormUrlEncoded
    @POST("https://service.example/mall/deladdress")
    Observable<BaseResponse> deladdress(@Field("id") String id);

    /**
     * Sends an empty POST to mall/hidden and parses the reply into MallHiddenBean.
     */
    @POST("https://service.example/mall/hidden")
    Observable<MallHiddenBean> mallHidden();   // 隐藏商城入口

    /**
     * state is a primitive int, so it is always sent. For example, mallOrders(0) posts state=0,
     * and a caller cannot omit the field. Returns MallRecordBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/mall/orders")
    Observable<MallRecordBean> mallOrders(@Field("state") int state);

    /**
     * Posts one id field to mall/order and parses the reply into ExchangeDetailBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/mall/order")
    Observable<ExchangeDetailBean> mallOrder(@Field("id") String id);


    /**
     * Posts subject_id and pid to Knowledgepoint/knowledgePointDir. The reply is parsed into the
     * type spelled KnowledegePointBean, which differs from the error-book KnowledgePointBean used
     * above.
     */
    @FormUrlEncoded
    @POST("https://service.example/Knowledgepoint/knowledgePointDir")
    Observable<KnowledegePointBean> knowpointDir(@Field("subject_id") String subject_id,
                                                 @Field("pid") String pid);

    /**
     * done, pn and pg are primitive ints and always appear in the body, while the four String
     * fields drop out when null. For example, done 0, pn 1 and pg 10 end the body with
     * done=0&pn=1&pg=10.
     */
    @FormUrlEncoded
    @POST("https://service.example/Testpaperlibrary/getStuPaper")
    Observable<LibraryBean> stupaper(@Field("type_id") String type_id,
                                     @Field("title") String title,
                                     @Field("grade_id") String grade_id,
                                     @Field("subject_id") String subject_id,
                                     @Field("done") int done,
                                     @Field("pn") int pn,
                                     @Field("pg") int pg);

    /**
     * Posts chapter_id and then subject_id to Subjectsbook/chapterBook and parses the reply into
     * ImproveBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/chapterBook")
    Observable<ImproveBean> chapterBook(@Field("chapter_id") String chapter_id,
                                        @Field("subject_id") String subject_id);

    /**
     * Sends an empty POST to Testpaperlibrary/paperFilter and parses the reply into FilterBean.
     */
    @POST("https://service.example/Testpaperlibrary/paperFilter")
    Observable<FilterBean> paperFilter();

    // 检查是否开启智能递送
    @FormUrlEncoded
    @POST("https://service.example/subjectsbook/isSupportTest")
    Observable<DataBean> isSupportTest(@Field("chapter_id") String chapter_id,
                                       @Field("knowledge_id") String knowledge_id,
                                       @Field("subject_id") String subject_id);

    /**
     * Sends test_id, subject_id and plate_id in the same order as getHomeWorkInfo, but to
     * exam/xresult. The reply is parsed into XResultBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/exam/xresult")
    Observable<XResultBean> xresult(@Field("test_id") String test_id,
                                    @Field("subject_id") String subject_id,
                                    @Field("plate_id") String plate_id);

    // 获取兑换记录
    @POST("https://service.example/Card/exchangeRecord")
    Observable<ExchangeRecordBean> exchangeRecord();

    /**
     * Posts a single id field to Widget/index and parses the reply into WidgetBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/Widget/index")
    Observable<WidgetBean> loadWidget(@Field("id") String id);

    // 帮助中心分类
    @POST("https://service.example/faq/category")
    Observable<HelpCenterBean> faqCategory();

    /**
     * Sends one field named cid, whose value the caller obtains elsewhere. Returns HelpBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/faq/content")
    Observable<HelpBean> faqContent(@Field("cid") String cid);

    /**
     * Posts type and content, both as Strings; a null content is omitted rather than sent empty.
     * Returns BaseResponse.
     */
    @FormUrlEncoded
    @POST("https://service.example/faq/advice")
    Observable<BaseResponse> faqAdvice(@Field("type") String type, @Field("content") String content);

    /**
     * Sends the caller's string under the field name str. The reply is parsed into ScanUrlBean,
     * the same type that loadUserCredits and getCourseID return, so one bean class must fit all
     * three replies.
     */
    @FormUrlEncoded
    @POST("https://service.example/scan/url")
    Observable<ScanUrlBean> scanUrl(@Field("str") String str);

    /**
     * Posts question_id to Subjectsbook/getCourseID and parses the reply into ScanUrlBean.
     * detailCourse below takes a course_id string supplied by the caller.
     */
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/getCourseID")
    Observable<ScanUrlBean> getCourseID(@Field("question_id") String question_id);

    /**
     * Posts course_id and parses the reply into KnowledgeBean, the same type detailKnowledge
     * returns when queried by knowledge_id.
     */
    @FormUrlEncoded
    @POST("https://service.example/Subjectsbook/detailCourse")
    Observable<KnowledgeBean> detailCourse(@Field("course_id") String course_id);

    /**
     * Eight String fields are posted in parameter order, from plate_id to user_answer. The
     * compiler cannot detect two arguments swapped, and any null value is silently omitted from
     * the body.
     */
    @FormUrlEncoded
    @POST("https://service.example/question/mistake")
    Observable<BaseResponse> mistake(@Field("plate_id") String plate_id,
                                     @Field("question_id") String question_id,
                                     @Field("test_id") String test_id,
                                     @Field("test_type") String test_type,
                                     @Field("title") String title,
                                     @Field("type") String type,
                                     @Field("content") String content,
                                     @Field("user_answer") String user_answer);

    /**
     * Sends an empty POST to home/getSchoolApply and parses the reply into PermissionBean.
     */
    @POST("https://service.example/home/getSchoolApply")
    Observable<PermissionBean> getSchoolApply();

    /**
     * version is a primitive int, so it is always sent. For example, os "android", version 12,
     * role "student" and appname "app" post os=android&version=12&role=student&appname=app. A null
     * os, role or appname is dropped. Returns UpdateBean.
     */
    @FormUrlEncoded
    @POST("https://service.example/user/checkUpdates")
    Observable<UpdateBean> update(@Field("os") final String os, @Field("version") final int version, @Field("role") final String role, @Field("appname") final String appname);

    /**
     * url 是动态的
     *
     * @param urls
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<String> sendFormData(@Url String urls, @FieldMap Map<String, String> map);
    // ---------------------- 其他的类型 end ----------------------
}

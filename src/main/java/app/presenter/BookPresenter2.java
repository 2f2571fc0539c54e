package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.IncreaseChapterBean;
import com.pelratix.student.bean.increase.MenuBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;
import com.pelratix.student.bean.knowledge.MakeTestBean;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.view.BookView;
import e.b.a.a.t;
import e.b.a.a.x;
import e.m.b.a_2.a_3;

/**
 * Presenter behind BookView. The loaders share one pattern. A response code of 0 means success,
 * and its data goes to the view. Any other code passes the server message to x.p. A transport
 * failure opens an a_3 prompt whose action calls the same loader again with the same arguments.
 */
public class BookPresenter2 extends BasePresenter<BookView> implements Presenter {
    public RetrofitClient requestManager;
    public Activity activity;

    public BookPresenter2(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * 获取课程目录
     */
    public void loadMenu(final String type, final String subjectId, final String stageId, final String tag) {
        // No loading view is shown before this request, yet a failure still calls dismissLoadView
        // on the view.
        requestManager.subscribe(requestManager.createService(ApiService.class).getMenu(
                type,
                subjectId,
                stageId,
                tag), new ResponseCallback<MenuBean>() {
            @Override
            public void onSuccess(MenuBean menuBean) {
                if (menuBean.getCode() == 0) {
                    if (view != null) {
                        // Success only hands over the menu data; the loading view is not dismissed
                        // here.
                        view.setRecyclerTopData(menuBean.getData());
                    }
                } else {
                    x.p(menuBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                // The retry goes back through loadMenu itself. Each retry is a fresh request with
                // its own callback, and it opens its own prompt if it fails again.
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(type, subjectId, stageId, tag))
                        .J();
            }

            private void retry(String type, String subjectId, String stageId, String tag) {
                loadMenu(type, subjectId, stageId, tag);
            }
        });
    }

    /**
     * 制作测试题
     */
    public void loadMakeTest(final String paperId, final String problemId) {
        // view is used with no null check before the request is sent, so this must be called while
        // a view is attached. The callbacks run later and check for null again.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).makeChapterTest(paperId, problemId), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean makeTestBean) {
                if (makeTestBean.getCode() == 0) {
                    if (view != null) {
                        // A code of 0 is expected to come with data holding an id, which is handed
                        // to assessMakeTestC.
                        view.assessMakeTestC(makeTestBean.getData().getId());
                    }
                } else {
                    x.p(makeTestBean.getMsg());
                }

                // The loading view is dismissed after either outcome, success code or not.
                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(paperId, problemId))
                        .J();
            }

            private void retry(String paperId, String problemId) {
                loadMakeTest(paperId, problemId);
            }
        });
    }

    /**
     * 知识目录章节页面
     */
    public void loadIncreaseChapter(final String paperId, final String catalogId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getChapterView(paperId, catalogId), new ResponseCallback<IncreaseChapterBean>() {
            @Override
            public void onSuccess(IncreaseChapterBean increaseChapterBean) {
                if (increaseChapterBean.getCode() == 0) {
                    if (view != null) {
                        view.setBookChapterViewThree(increaseChapterBean.getData());
                    }
                } else {
                    x.p(increaseChapterBean.getMsg());
                }

                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(paperId, catalogId))
                        .J();
            }

            private void retry(String paperId, String catalogId) {
                loadIncreaseChapter(paperId, catalogId);
            }
        });
    }

    /**
     * 获取分版分年级各科目教材
     */
    public void loadEditionGrade(String gradeId, String subjectIds) {
        // Without subjectIds the user is asked to pick a term first, and neither the loading view
        // nor the request is started.
        if (t.b(subjectIds)) {
            x.p("请先选择学期");
            return;
        }
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getEditionsBooks(gradeId, subjectIds), new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onSuccess(SetEditionGradeBean setEditionGradeBean) {
                if (setEditionGradeBean.getCode() == 0) {
                    if (view != null) {
                        view.setEditionBook(setEditionGradeBean.getData());
                    }
                } else {
                    x.p(setEditionGradeBean.getMsg());
                }
                // The loading view is dismissed after both a success code and an error code.
                view.dismissLoadView();
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(gradeId, subjectIds))
                        .J();
            }

            private void retry(String gradeId, String subjectIds) {
                loadEditionGrade(gradeId, subjectIds);
            }
        });
    }

    /**
     * 获取学期或年级
     */
    public void loadGradeBook(String type) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getGradesBooks(type), new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onSuccess(SetEditionGradeBean setEditionGradeBean) {
                if (setEditionGradeBean.getCode() == 0) {
                    if (view != null) {
                        view.setGradeBook(setEditionGradeBean.getData());
                    }
                } else {
                    x.p(setEditionGradeBean.getMsg());
                }

                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(type))
                        .J();
            }

            private void retry(String type) {
                loadGradeBook(type);
            }
        });
    }

    /**
     * 获取完整教材包接口
     *
     * @param gradeId  年级ID
     * @param bookId   教材ID
     */
    public void loadSubjectBasicBooks(String bookType, String gradeId, String bookId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).getBasicBooks(bookType, gradeId, bookId), new ResponseCallback<SubjectBasicBooksBean>() {
            @Override
            public void onSuccess(SubjectBasicBooksBean subjectBasicBooksBean) {
                // On code 0 the loading view stays up after setSubjectBasicBook. Only a non-zero
                // code dismisses it in this callback.
                if (subjectBasicBooksBean.getCode() == 0) {
                    if (view != null) {
                        view.setSubjectBasicBook(subjectBasicBooksBean.getData());
                    }
                } else {
                    view.dismissLoadView();
                    x.p(subjectBasicBooksBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(bookType, gradeId, bookId))
                        .J();
            }

            private void retry(String bookType, String gradeId, String bookId) {
                loadSubjectBasicBooks(bookType, gradeId, bookId);
            }
        });
    }

    /**
     * 全部教材目录
     */
    public void loadIncrease(final String type, final String editionId, final String gradeId, final String bookId) {
        // Like loadMenu, this shows no loading view first, but both callbacks dismiss one.
        requestManager.subscribe(requestManager.createService(ApiService.class).getChaptersBook(type, editionId, gradeId, bookId), new ResponseCallback<IncreaseBean>() {
            @Override
            public void onSuccess(IncreaseBean increaseBean) {
                if (increaseBean.getCode() == 0) {
                    if (view != null) {
                        view.setSubjectsChaptersBook(increaseBean.getData());
                    }
                } else {
                    x.p(increaseBean.getMsg());
                }

                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissLoadView();
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(type, editionId, gradeId, bookId))
                        .J();
            }

            private void retry(String type, String editionId, String gradeId, String bookId) {
                loadIncrease(type, editionId, gradeId, bookId);
            }
        });
    }

    /**
     * 设置教材
     *
     * @param curEditionId 教材版本ID
     * @param curBookId    书籍ID
     */
    public void loadSubjectsBooks(final String curEditionId, final String curBookId, final String bookType) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).setBooks(curEditionId, curBookId, bookType), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Success leaves the loading view showing and only reports
                // setSubjectsBooksSuccess. An error code dismisses it before passing on the
                // message.
                if (baseResponse.getCode() == 0) {
                    if (view != null) {
                        view.setSubjectsBooksSuccess();
                    }
                } else {
                    view.dismissLoadView();
                    x.p(baseResponse.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                // Retry calls loadSubjectsBooks again, so the loading view is shown anew before
                // the repeated request.
                new a_3(activity)
                        .d(null, "网络不太好， 请重试", () -> retry(curEditionId, curBookId, bookType))
                        .J();
            }

            private void retry(String curEditionId, String curBookId, String bookType) {
                loadSubjectsBooks(curEditionId, curBookId, bookType);
            }
        });
    }
}

/*
 * Loads textbook and chapter data for a BookView, and also creates a test paper and saves the
 * chosen textbook. The data covers course menus, terms and grades, textbooks by edition, full
 * textbook packages and chapter lists. Each loader builds an ApiService through the shared
 * RetrofitClient, subscribes a ResponseCallback and hands the reply's data to one matching view
 * method. Most loaders call view.showLoadView() first without a null check, so the view must be
 * attached when they are called; they later clear it with dismissLoadView(). loadMenu and
 * loadIncrease never show a load view, and loadSubjectBasicBooks and loadSubjectsBooks leave it
 * showing when the request succeeds.
 */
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
import app.view.callback.BookView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

/**
 * Presenter behind BookView. The loaders share one pattern. A response code of 0 means success,
 * and its data goes to the view. Any other code passes the server message to ToastUtils.showShort. A transport
 * failure opens an a_3 prompt whose action calls the same loader again with the same arguments.
 */
public class BookPresenter2 extends BasePresenter<BookView> {
    /**
     * Obtained once in the constructor; every loader calls createService(ApiService.class) on it
     * and subscribes the resulting call together with its callback.
     */
    public RetrofitClient requestManager;
    /**
     * Context handed to XPopup.Builder each time an onFailure handler builds its retry prompt.
     */
    public Activity activity;

    public BookPresenter2(Activity activity) {
        this.activity = activity;
        requestManager = RetrofitClient.getInstance();
    }

    /**
     * 获取课程目录
     */
    public void loadMenu(final String type, final String subjectId, final String stageId, final String tag) {
        // No showLoadView here, and the success branch never calls dismissLoadView either, so only
        // the failure path touches the load view.
        requestManager.subscribe(requestManager.createService(ApiService.class).loadMenu(
                type,
                subjectId,
                stageId,
                tag), new ResponseCallback<MenuBean>() {
            @Override
            public void onSuccess(MenuBean menuBean) {
                if (menuBean.getCode() == 0) {
                    // The view can be gone by the time the reply arrives, so each view call inside
                    // the callbacks is guarded by this null check.
                    if (view != null) {
                        view.setRecyclerTopData(menuBean.getData());
                    }
                } else {
                    ToastUtils.showShort(menuBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                // The confirm action captures the four arguments. Confirming goes through the
                // public loader, which subscribes a fresh callback, so a second failure opens a
                // new prompt instead of reusing this one.
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(type, subjectId, stageId, tag))
                        .show();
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
        // Unlike the guarded calls in the callbacks, this one assumes the view is attached; a null
        // view throws NullPointerException before any request is made.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).makeTestC(paperId, problemId), new ResponseCallback<MakeTestBean>() {
            @Override
            public void onSuccess(MakeTestBean makeTestBean) {
                if (makeTestBean.getCode() == 0) {
                    if (view != null) {
                        // Only getData().getId() is passed on, not the whole data object.
                        view.assessMakeTestC(makeTestBean.getData().getId());
                    }
                } else {
                    ToastUtils.showShort(makeTestBean.getMsg());
                }

                // Runs after either branch, so the load view closes on a success code and on an
                // error code alike.
                if (view != null) {
                    view.dismissLoadView();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(paperId, problemId))
                        .show();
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
        // Called without a null check, so the view must be attached when loadIncreaseChapter
        // starts.
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).loadChapterView(paperId, catalogId), new ResponseCallback<IncreaseChapterBean>() {
            @Override
            public void onSuccess(IncreaseChapterBean increaseChapterBean) {
                if (increaseChapterBean.getCode() == 0) {
                    if (view != null) {
                        // On code 0 the chapter data goes to setBookChapterViewThree; an error
                        // code only toasts and then falls through to the dismiss below.
                        view.setBookChapterViewThree(increaseChapterBean.getData());
                    }
                } else {
                    ToastUtils.showShort(increaseChapterBean.getMsg());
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
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(paperId, catalogId))
                        .show();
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
        // StringUtils.isEmpty is true for null and for a zero-length string. For example,
        // subjectIds "" toasts and returns before any load view or request. A retry also re-enters
        // here, so the check runs again.
        if (StringUtils.isEmpty(subjectIds)) {
            ToastUtils.showShort("请先选择学期");
            return;
        }
        view.showLoadView();
        // Same response type as loadGradeBook, but the data goes to setEditionBook rather than
        // setGradeBook.
        requestManager.subscribe(requestManager.createService(ApiService.class).setEditionBooks(gradeId, subjectIds), new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onSuccess(SetEditionGradeBean setEditionGradeBean) {
                if (setEditionGradeBean.getCode() == 0) {
                    if (view != null) {
                        view.setEditionBook(setEditionGradeBean.getData());
                    }
                } else {
                    ToastUtils.showShort(setEditionGradeBean.getMsg());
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
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(gradeId, subjectIds))
                        .show();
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
        // type goes straight to setEditionGrade unchecked; the reply's data is passed to
        // setGradeBook.
        requestManager.subscribe(requestManager.createService(ApiService.class).setEditionGrade(type), new ResponseCallback<SetEditionGradeBean>() {
            @Override
            public void onSuccess(SetEditionGradeBean setEditionGradeBean) {
                if (setEditionGradeBean.getCode() == 0) {
                    if (view != null) {
                        view.setGradeBook(setEditionGradeBean.getData());
                    }
                } else {
                    ToastUtils.showShort(setEditionGradeBean.getMsg());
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
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(type))
                        .show();
            }

            // Re-enters loadGradeBook, which shows the load view again before resending.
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
        requestManager.subscribe(requestManager.createService(ApiService.class).basicBooks(bookType, gradeId, bookId), new ResponseCallback<SubjectBasicBooksBean>() {
            @Override
            public void onSuccess(SubjectBasicBooksBean subjectBasicBooksBean) {
                // On code 0 only setSubjectBasicBook runs and the load view stays up;
                // dismissLoadView is called only on an error code or a transport failure.
                if (subjectBasicBooksBean.getCode() == 0) {
                    if (view != null) {
                        view.setSubjectBasicBook(subjectBasicBooksBean.getData());
                    }
                } else {
                    if (view != null) {
                        view.dismissLoadView();
                    }
                    ToastUtils.showShort(subjectBasicBooksBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(bookType, gradeId, bookId))
                        .show();
            }

            // The retry passes bookType, gradeId and bookId back in the same order the loader
            // takes them.
            private void retry(String bookType, String gradeId, String bookId) {
                loadSubjectBasicBooks(bookType, gradeId, bookId);
            }
        });
    }

    /**
     * 全部教材目录
     */
    public void loadIncrease(final String type, final String editionId, final String gradeId, final String bookId) {
        // No showLoadView here, but dismissLoadView still runs after every reply and on failure.
        requestManager.subscribe(requestManager.createService(ApiService.class).loadIncreaseChapters(type, editionId, gradeId, bookId), new ResponseCallback<IncreaseBean>() {
            @Override
            public void onSuccess(IncreaseBean increaseBean) {
                if (increaseBean.getCode() == 0) {
                    if (view != null) {
                        // The chapter list goes to setSubjectsChaptersBook only on code 0.
                        view.setSubjectsChaptersBook(increaseBean.getData());
                    }
                } else {
                    ToastUtils.showShort(increaseBean.getMsg());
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
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(type, editionId, gradeId, bookId))
                        .show();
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
        // Uses the plain BaseResponse, read only through getCode() and getMsg(), so success
        // carries no data.
        requestManager.subscribe(requestManager.createService(ApiService.class).confirmBasicBooks(curEditionId, curBookId, bookType), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // On code 0 the view gets only setSubjectsBooksSuccess(), and this branch never
                // dismisses the load view.
                if (baseResponse.getCode() == 0) {
                    if (view != null) {
                        view.setSubjectsBooksSuccess();
                    }
                } else {
                    if (view != null) {
                        view.dismissLoadView();
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.dismissLoadView();
                }
                new XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> retry(curEditionId, curBookId, bookType))
                        .show();
            }

            // Retrying calls loadSubjectsBooks with the same three values, so the same textbook
            // choice is submitted again.
            private void retry(String curEditionId, String curBookId, String bookType) {
                loadSubjectsBooks(curEditionId, curBookId, bookType);
            }
        });
    }
}

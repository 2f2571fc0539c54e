/*
 * Drives the book-selection and error-entry screens of an IncreaseView. Each public method shows
 * the loading view, sends one ApiService request through the shared RetrofitClient, and routes the
 * reply back to the view. In every callback code 0 hands the payload to a view method, and any
 * other code only toasts the server message. On a network error the loading view is dismissed and
 * an XPopup confirm dialog, built on the stored activity, offers a retry that calls the same
 * public method again with the captured arguments. The view field from BasePresenter is
 * null-checked inside callbacks because replies can arrive after it is cleared.
 */
package app.presenter;

import android.app.Activity;

import com.pelratix.student.bean.UpdateFileBean;
import com.pelratix.student.bean.error.ErrorTypeBean;
import com.pelratix.student.bean.increase.IncreaseBean;
import com.pelratix.student.bean.increase.SetEditionGradeBean;
import com.pelratix.student.bean.increase.SubjectBasicBooksBean;

import app.api.ApiService;
import app.base.BaseResponse;
import app.base.BasePresenter;
import app.base.Presenter;
import app.net.ResponseCallback;
import app.net.RetrofitClient;
import app.util.StorageUtils;
import app.view.callback.IncreaseView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

public class BookPresenter extends BasePresenter<IncreaseView> {
    /**
     * Set from RetrofitClient.getInstance() in the constructor; every method uses it both to
     * create the ApiService and to subscribe the callback.
     */
    public RetrofitClient requestManager;
    /**
     * Used only as the context passed to XPopup.Builder for the retry dialogs.
     */
    public Activity activity;

    public BookPresenter(Activity activity) {
        this.activity = activity;
        this.requestManager = RetrofitClient.getInstance();
    }

    /**
     * Sends the edition and term to the setEditionBooks endpoint. The names cross over: this
     * method calls setEditionBooks, while loadGradeBooks calls the setEditionGrade endpoint.
     */
    public void setEditionGrade(String editionId, String gradeId) {
        // The check runs before showLoadView. When StringUtils.isEmpty(gradeId) holds, no request is sent, no
        // loading view appears, and only a message goes to ToastUtils.showShort. editionId is not checked.
        if (StringUtils.isEmpty(gradeId)) {
            ToastUtils.showShort("请先选择学期");
            return;
        }
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).setEditionBooks(editionId, gradeId),
                new ResponseCallback<SetEditionGradeBean>() {
                    @Override
                    public void onSuccess(SetEditionGradeBean editionGradeBean) {
                        // Both this branch and the toast branch reach the dismissLoadView below,
                        // so any server reply closes the loading view, and a successful one first
                        // passes getData() to setEditionBook.
                        if (editionGradeBean.getCode() == 0) {
                            if (view != null) view.setEditionBook(editionGradeBean.getData());
                        } else {
                            ToastUtils.showShort(editionGradeBean.getMsg());
                        }
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        // Confirming calls retry, which re-enters setEditionGrade. The empty-grade
                        // check runs again, a fresh loading view is shown and a new subscription
                        // is made. Cancelling leaves the screen with no loading view and no new
                        // data.
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> {
                                    retry(editionId, gradeId);
                                })
                                .show();
                    }

                    // Lets the lambda in this anonymous callback reach the outer method with the
                    // same arguments; each attempt builds a new callback, so repeated failures
                    // open one dialog per attempt.
                    private void retry(String editionId, String gradeId) {
                        setEditionGrade(editionId, gradeId);
                    }
                });
    }

    /**
     * Fetches by edition alone and delivers the result to setGradeBook; there is no argument
     * check, so an empty editionId is sent as is.
     */
    public void loadGradeBooks(String editionId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).setEditionGrade(editionId),
                new ResponseCallback<SetEditionGradeBean>() {
                    @Override
                    public void onSuccess(SetEditionGradeBean setEditionGradeBean) {
                        if (setEditionGradeBean.getCode() == 0) {
                            if (view != null) view.setGradeBook(setEditionGradeBean.getData());
                        } else {
                            ToastUtils.showShort(setEditionGradeBean.getMsg());
                        }
                        if (view != null) view.dismissLoadView();
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> {
                                    // Repeats the request for the same editionId from the start,
                                    // including showLoadView.
                                    retry(editionId);
                                })
                                .show();
                    }

                    private void retry(String editionId) {
                        loadGradeBooks(editionId);
                    }
                });
    }

    /**
     * Requests the basic books for one edition, grade and subject and passes getData() to
     * showBasicBooks.
     */
    public void loadSubjectBooks(String editionId, String gradeId, String subjectId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).basicBooks(editionId, gradeId, subjectId), new ResponseCallback<SubjectBasicBooksBean>() {
            @Override
            public void onSuccess(SubjectBasicBooksBean subjectsChaptersBean) {
                if (subjectsChaptersBean.getCode() == 0) {
                    if (view != null) view.showBasicBooks(subjectsChaptersBean.getData());
                } else {
                    // This is the only load in this presenter that also tells the view about a
                    // rejected reply, through onBasicBooksFailed, before the toast; the loading
                    // view is then dismissed as on success.
                    if (view != null) view.onBasicBooksFailed();
                    ToastUtils.showShort(subjectsChaptersBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry(editionId, gradeId, subjectId);
                        })
                        .show();
            }

            private void retry(String editionId, String gradeId, String subjectId) {
                loadSubjectBooks(editionId, gradeId, subjectId);
            }
        });
    }

    /**
     * Adds bookId to the same three keys and delivers chapters to setSubjectsChaptersBook; a
     * rejected code leaves the view's chapter data untouched.
     */
    public void loadChapters(String editionId, String gradeId, String subjectId, String bookId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).loadIncreaseChapters(editionId, gradeId, subjectId, bookId), new ResponseCallback<IncreaseBean>() {
            @Override
            public void onSuccess(IncreaseBean increaseBean) {
                if (increaseBean.getCode() == 0) {
                    if (view != null) view.setSubjectsChaptersBook(increaseBean.getData());
                } else {
                    ToastUtils.showShort(increaseBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry(editionId, gradeId, subjectId, bookId);
                        })
                        .show();
            }

            private void retry(String editionId, String gradeId, String subjectId, String bookId) {
                loadChapters(editionId, gradeId, subjectId, bookId);
            }
        });
    }

    /**
     * All ten strings are forwarded unchanged and in order to the pushWrongQuestion endpoint. On
     * code 0 the view only gets onBookInfoSubmitted, with no payload from the BaseResponse.
     */
    public void submitBookInfo(String editionId,String gradeId,String subjectId,String bookId,String chapter,String book_name,
                               String publisher,String author,String isbn_num,String publish_date) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).pushWrongQuestion(editionId,gradeId,subjectId,bookId,chapter,book_name,
                publisher,author,isbn_num,publish_date), new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 0) {
                    if (view != null) view.onBookInfoSubmitted();
                } else {
                    ToastUtils.showShort(baseResponse.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            // Confirming sends the same ten values again as a new request.
                            retry(editionId,gradeId,subjectId,bookId,chapter,book_name,
                                    publisher,author,isbn_num,publish_date);
                        })
                        .show();
            }

            private void retry(String editionId,String gradeId,String subjectId,String bookId,String chapter,String book_name,
                               String publisher,String author,String isbn_num,String publish_date) {
                submitBookInfo(editionId,gradeId,subjectId,bookId,chapter,book_name,
                        publisher,author,isbn_num,publish_date);
            }
        });
    }

    /**
     * Loads error types for one subject; showErrorTypes receives the whole ErrorTypeBean rather
     * than a getData() part.
     */
    public void loadErrorTypes(String subjectId) {
        view.showLoadView();
        requestManager.subscribe(requestManager.createService(ApiService.class).errWrongType(subjectId), new ResponseCallback<ErrorTypeBean>() {
            @Override
            public void onSuccess(ErrorTypeBean errorTypeBean) {
                if (errorTypeBean.getCode() == 0) {
                    if (view != null) view.showErrorTypes(errorTypeBean);
                } else {
                    ToastUtils.showShort(errorTypeBean.getMsg());
                }
                if (view != null) view.dismissLoadView();
            }

            @Override
            public void onError(String msg) {
                if (view != null) view.dismissLoadView();
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .asConfirm(null, "网络不太好， 请重试", () -> {
                            retry(subjectId);
                        })
                        .show();
            }

            private void retry(String subjectId) {
                loadErrorTypes(subjectId);
            }
        });
    }

    /**
     * isLogo is not sent to the server; it only travels to onFileUploaded and to retries. On
     * success this presenter does not call dismissLoadView; only the rejected and error paths
     * close the loading view here.
     */
    public void uploadFile(File file, boolean isLogo) {
        view.showLoadView();
        // StorageUtils.buildFileBody is called each time uploadFile runs, so a retry builds the
        // body again from the same File.
        requestManager.subscribe(requestManager.createService(ApiService.class).updateFile(StorageUtils.buildFileBody(file)),
                new ResponseCallback<UpdateFileBean>() {
                    @Override
                    public void onSuccess(UpdateFileBean result) {
                        if (result.getCode() == 0) {
                            if (view != null) view.onFileUploaded(result, isLogo);
                        } else {
                            // On rejection the loading view is closed before the toast, the
                            // reverse of the order in the other callbacks.
                            if (view != null) view.dismissLoadView();
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) view.dismissLoadView();
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .asConfirm(null, "网络不太好， 请重试", () -> {
                                    retry(file, isLogo);
                                })
                                .show();

                    }

                    private void retry(File file, boolean isLogo) {
                        uploadFile(file, isLogo);
                    }
                });
    }


}

/*
 * CountDownTimer that makes a TextView unclickable and shows the remaining seconds on each tick,
 * then makes it clickable again with the retry text when it finishes.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ResendCountDownTimer extends CountDownTimer
{
    public TextView codeText;

    public ResendCountDownTimer(TextView codeText, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.codeText = codeText;
    }

    @Override
    public void onFinish()
    {
        codeText.setText("重新获取");
        codeText.setClickable(true);
    }

    @Override
    public void onTick(long l)
    {
        codeText.setClickable(false);
        // l is the remaining milliseconds; integer division gives whole seconds, so 59600 shows
        // 59.
        codeText.setText(l / 1000 + "s后重新获取");
    }
}

/*
 * Counts seconds on a Handler loop. start posts a task that reschedules itself every 1000 ms and
 * increments count while running is true. pause and reset only stop the counting; the loop keeps
 * ticking until stop removes the task and clears handler and pollTask, so a later start begins a
 * fresh loop.
 */
package app.util;

import android.os.Handler;

public class PollingCounter
{
    public int count = 0;

    public Handler handler;

    public PollTask pollTask;

    public boolean running = true;

    public class PollTask implements Runnable
    {

        @Override
        public void run()
        {
            if (running)
            {
                count++;
            }
            handler.postDelayed(this, 1000);
        }
    }

    public final void start()
    {
        if (pollTask == null)
        {
            pollTask = new PollTask();
        }
        if (handler == null)
        {
            // new Handler() binds to the calling thread's looper, so start must run on a thread
            // that has a looper.
            handler = new Handler();
            // Posting happens only when handler is null, so repeated start or resume calls do not
            // add a second loop.
            handler.postDelayed(pollTask, 0);
        }
    }

    public int getCount()
    {
        return count;
    }

    public void pause()
    {
        running = false;
    }

    /**
     * Also clears running, so counting restarts only after resume.
     */
    public void reset()
    {
        running = false;
        count = 0;
    }

    public void resume()
    {
        running = true;
        start();
    }

    public void stop()
    {
        if(handler != null && pollTask !=null)
        {
            handler.removeCallbacks(pollTask);
            pollTask = null;
            handler = null;
        }
    }

}

/*
 * Puts DailyTaskFragment into an empty FragmentActivity and checks that the grid shows the nine
 * tasks of the default coin rules. It then checks that the phone boost task shows its title and a
 * progress of 0 out of 5, and that tapping it starts BoostActivity.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.boost.BoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grid of daily coin tasks. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskFragmentTest {

    @Test
    public void theGridListsTheRemoteTasksAndATapOpensTheTasksPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyTaskFragment fragment = new DailyTaskFragment();
        // commitNow attaches the fragment synchronously; the idle lets the grid's adapter fill.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(100);

        // The default coin rules hold nine tasks; the second is the phone boost.
        assertEquals(9, fragment.recyclerView.getAdapter().getItemCount());
        RecyclerView.ViewHolder boost = fragment.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("手机加速", ((TextView) boost.itemView.findViewById(R.id.task_title_tv)).getText().toString());
        // No boosts done yet, so the count is 0 of 5.
        assertEquals("0/5", ((TextView) boost.itemView.findViewById(R.id.task_progress_tv)).getText().toString());

        boost.itemView.performClick();

        // The tap starts the boost screen from the host activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), started.getComponent().getClassName());
    }
}

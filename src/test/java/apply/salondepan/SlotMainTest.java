/*
 * A Robolectric test of the slot activity's reel spin. It forces the outcome by setting the static
 * weights of every symbol except the bell to zero, then restores them in finally so later tests in
 * the JVM see the original rates. The surface and the taps come from SlotGameTest helpers, and
 * reel state is read by reflection once all three reels have stopped.
 */
package apply.salondepan;

import static org.junit.Assert.assertEquals;

import android.view.SurfaceView;
import android.view.View;

import apply.salondepan.kb.CReel;
import apply.salondepan.kb.SlotGameTest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SlotMainTest {

	@Test
	public void TapSpinsReelsOntoWeightedSymbolAndLightsBlink() {
		// ベル以外の重みを 0 にする
		int[] aSaved = { Activity_Slot_Main.RATE_SEVEN, Activity_Slot_Main.RATE_BAR, Activity_Slot_Main.RATE_WATERMELON, Activity_Slot_Main.RATE_CHERRY };
		// These are static fields shared by every test in the same JVM, so they are saved above
		// and put back below.
		Activity_Slot_Main.RATE_SEVEN = Activity_Slot_Main.RATE_BAR = Activity_Slot_Main.RATE_WATERMELON = Activity_Slot_Main.RATE_CHERRY = 0;
		ActivityController<Activity_Slot_Main> ctl = Robolectric.buildActivity(Activity_Slot_Main.class).setup();
		try {
			Activity_Slot_Main act = ctl.get();
			SurfaceView sv = act.findViewById(R.id.surfaceView1);
			SlotGameTest.GiveSurface(sv);
			SlotGameTest.Touch(sv);		// 回転
			SlotGameTest.Touch(sv);		// 停止

			// m_cSlot is private and is read by reflection. Argument 1 to GetHitJudge selects the
			// middle row that is checked.
			ArrayList<CReel> reels = ((CSlot)ReflectionHelpers.getField(act, "m_cSlot")).m_alReel;
			// A reel is treated as stopped once GetHitJudge(1) is nonzero, so the wait ends only
			// when all three reels report a symbol.
			TestSupport.WaitFor(() -> reels.get(0).GetHitJudge(1) != 0 && reels.get(1).GetHitJudge(1) != 0 && reels.get(2).GetHitJudge(1) != 0);
			// With only the bell weighted, every reel must land on slot_img_002.
			for (CReel reel : reels) assertEquals(R.drawable.slot_img_002, reel.GetHitJudge(1));

			// ライトの点滅
			TestSupport.WaitFor(() -> act.findViewById(R.id.light_top).getVisibility() == View.GONE);
			assertEquals(View.GONE, act.findViewById(R.id.light_bottom).getVisibility());
		} finally {
			// Runs in finally, so the activity is paused and the rates restored even when an
			// assertion fails.
			ctl.pause();
			Activity_Slot_Main.RATE_SEVEN = aSaved[0];
			Activity_Slot_Main.RATE_BAR = aSaved[1];
			Activity_Slot_Main.RATE_WATERMELON = aSaved[2];
			Activity_Slot_Main.RATE_CHERRY = aSaved[3];
		}
	}
}

/*
 * Runs a three-reel slot on a SurfaceView through a STOP, ROLLING, ENDING cycle. A touch in STOP
 * starts every reel, and a touch in ROLLING gives each reel a weighted random stop image and ends
 * its animation. Update returns to STOP once all reels report they are done. The renderer and reel
 * layout are built from the view size in surfaceCreated and released in surfaceDestroyed, and Draw
 * does nothing while no renderer exists. Update, Draw, onTouch and the surface callbacks share
 * state under the object's lock.
 */
package apply.salondepan;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import apply.salondepan.kb.CImage;
import apply.salondepan.kb.CReel;
import apply.salondepan.kb.CRenderer;
import apply.salondepan.kb.CSlotImage;

import java.util.ArrayList;
import java.util.Random;

/**
 * Activity_Slot_Main のスロット部分（kb のリールで描画する）
 * Update は更新スレッド、Draw とタッチは UI スレッドから呼ばれるので同期する
 */
public class CSlot implements SurfaceHolder.Callback, View.OnTouchListener {

	// 絵柄（セブン、BAR、ベル、スイカ、チェリー）
	private static final int IMAGE_ID[] = {
		R.drawable.slot_img_000,
		R.drawable.slot_img_001,
		R.drawable.slot_img_002,
		R.drawable.slot_img_003,
		R.drawable.slot_img_004,
	};

	private static final int NUM_REEL = 3;				// リール数
	private static final int NUM_ROW = 3;				// 表示する段数
	/**
	 * Step size passed to each reel through SetResources; at 0.25 a reel takes four updates to
	 * move one row.
	 */
	private static final float ROLLING_SPEED = 0.25f;	// 1回の更新で進む段数

	// 状態
	private enum STATE {
		STOP,		// 停止
		ROLLING,	// 回転中
		ENDING,		// 停止中
	}
	private STATE m_nState = STATE.STOP;

	private SurfaceView m_SurfaceView;
	private SurfaceHolder m_Holder = null;
	private CRenderer m_Renderer = null;

	private ArrayList<CSlotImage> m_alImage = new ArrayList<CSlotImage>();	// 絵柄画像
	ArrayList<CReel> m_alReel = new ArrayList<CReel>();					// リール

	private Random m_Random = new Random();

	public CSlot(Activity activity, SurfaceView surfaceView) {
		m_SurfaceView = surfaceView;

		for (int nImageID : IMAGE_ID) {
			m_alImage.add(new CSlotImage(activity.getResources(), nImageID));
		}
		for (int nReel = 0; nReel < NUM_REEL; nReel++) {
			m_alReel.add(new CReel());
		}

		// Reels get their drawing resources only when surfaceCreated fires after this
		// registration.
		m_SurfaceView.getHolder().addCallback(this);
		m_SurfaceView.setOnTouchListener(this);
	}

	/**
	 * 更新（リールを動かす）
	 */
	public synchronized void Update() {
		// 停止のアニメーションは全リール同時に始めるので、同じ更新で終わる
		boolean bEnd = true;
		for (CReel reel : m_alReel) {
			// &= does not short-circuit, so every reel is updated even after one returns false.
			bEnd &= reel.Update();
		}
		// STOP is reached only from ENDING, so a reel that finishes while ROLLING does not change
		// the state.
		if (m_nState == STATE.ENDING && bEnd) {
			m_nState = STATE.STOP;
		}
	}

	/**
	 * 描画
	 */
	public synchronized void Draw() {
		// サーフェスができるまでは描かない
		if (m_Renderer == null) {
			return;
		}

		m_Renderer.Begin(m_Holder);
		for (CReel reel : m_alReel) {
			reel.Draw();
		}
		m_Renderer.End(m_Holder);
	}

	/**
	 * タッチで回転開始、回転中なら停止
	 */
	public synchronized boolean onTouch(View v, MotionEvent event) {
		// Only the press counts, so one tap changes state once; a press during ENDING does
		// nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (m_nState == STATE.STOP) {
				for (CReel reel : m_alReel) {
					reel.StartAnimation();
				}
				m_nState = STATE.ROLLING;
			} else if (m_nState == STATE.ROLLING) {
				for (CReel reel : m_alReel) {
					// Each reel draws its own stop image, so the three results are independent.
					reel.SetDestImageID(SelectImageID());
					reel.EndAnimation();
				}
				m_nState = STATE.ENDING;
			}
		}
		// Returning true consumes the event, so the rest of the gesture keeps coming to this
		// listener.
		return true;
	}

	/**
	 * 止める絵柄を RATE_* の重みで選ぶ
	 */
	private int SelectImageID() {
		int[] aRate = {
			Activity_Slot_Main.RATE_SEVEN,
			Activity_Slot_Main.RATE_BAR,
			Activity_Slot_Main.RATE_BELL,
			Activity_Slot_Main.RATE_WATERMELON,
			Activity_Slot_Main.RATE_CHERRY,
		};
		int nTotal = 0;
		for (int nRate : aRate) {
			nTotal += nRate;
		}

		// The weights must sum to more than zero, since nextInt throws otherwise.
		int nRand = m_Random.nextInt(nTotal);
		int nImage = 0;
		// Walks the weights in order. E.g. weights 1, 2, 3, 4, 10 (total 20) and a draw of 5:
		// subtracting 1 leaves 4, subtracting 2 leaves 2, and 2 < 3 stops at index 2. The weights
		// must therefore be listed in the same order as IMAGE_ID.
		while (nRand >= aRate[nImage]) {
			nRand -= aRate[nImage];
			nImage++;
		}
		return IMAGE_ID[nImage];
	}

	public synchronized void surfaceCreated(SurfaceHolder holder) {
		m_Holder = holder;
		int nWidth = m_SurfaceView.getWidth();
		int nHeight = m_SurfaceView.getHeight();

		m_Renderer = new CRenderer(nWidth, nHeight);
		CImage.SetRenderer(m_Renderer);

		// 1マスの大きさ（絵柄は正方形でマスの8割）
		float fCellWidth = nWidth / (float)NUM_REEL;
		float fCellHeight = nHeight / (float)NUM_ROW;
		// E.g. a 720x480 view gives 240x160 cells, so each image is 128 pixels square.
		int nImageSize = (int)(Math.min(fCellWidth, fCellHeight) * 0.8f);
		for (CSlotImage image : m_alImage) {
			image.Resize(nImageSize, nImageSize);
		}

		// 1段目の中心から段の高さずつ並べ、上に1段・下に2段はみ出した範囲（絵柄5つ分）で循環させる
		for (int nReel = 0; nReel < NUM_REEL; nReel++) {
			CReel reel = m_alReel.get(nReel);
			// surfaceCreated can run again after a destroy, so each reel's old resources are
			// released before new ones are set.
			reel.Release();
			// With five images the wrap range runs from half a cell above the first row to 4.5
			// cell heights down.
			reel.SetResources(m_alImage,
					fCellWidth * 0.5f, fCellHeight * 0.5f,
					fCellWidth * nReel, fCellHeight,
					-fCellHeight * 0.5f, fCellHeight * (IMAGE_ID.length - 0.5f),
					ROLLING_SPEED);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public synchronized void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the renderer under the lock makes Draw skip until the next surfaceCreated.
		m_Renderer.Release();
		m_Renderer = null;
		m_Holder = null;
	}
}

/*
 * Draws and drives a three-reel slot machine on an Android SurfaceView, using a handler loop that
 * repaints the background, reels, shadows, foreground and an optional reach overlay about every 8
 * ms. Callers must run Initialize and SetReelImages before the surface appears. surfaceCreated
 * then derives scale ratios from a 1080 by 1140 design size and loads the images once. A caller
 * pairs InitializeAnimation with repeated Update calls for START, ROLLING and ENDING in turn, and
 * each Update returns true when its phase is done. Entering ENDING picks each reel's stop symbol
 * and decides whether a reach overlay plays before the third reel stops; HitJudge compares reel
 * values along up to three lines.
 */
package apply.salondepan.kb;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import apply.salondepan.R;

import java.util.ArrayList;

//*-----------------------------------------------------------------------------*
//* パブリック定義
//*-----------------------------------------------------------------------------*
//* p public:		
//*	p Initialize():		初期化
//*	p Release():		解放
//*	p Update():			更新
//*	p Draw();			描画
//*	p InitializeAnimation():	アニメーション初期化
//*	p SetReelImages():	リール画像設定
//*-----------------------------------------------------------------------------*

public class SlotGameSurfaceView extends SurfaceView implements SurfaceHolder.Callback{
	
	//*-----------------------------------------------------------------------------*
	//* Const定義
	//*-----------------------------------------------------------------------------*
	private static final int		DRAW_SPAN 			= 8;		// スレッドの更新間隔
	/**
	 * Hit judging reads reels 0, 1 and 2 by fixed index, and m_aSettingImageIndex is sized by this
	 * value while InitializeHitJudge indexes it once per reel, so the reel count must stay at
	 * three.
	 */
	private static final int		MAX_REEL_NUM		= 3;		// 最大リール数
	/**
	 * Counted in Update calls, not milliseconds: ROLLING reports done after this many calls, each
	 * of which advances every reel once.
	 */
	private static final int		TIME_REEL_ROLLING	= 300;		// リール回転時間
	/**
	 * Number of ENDING updates the third reel keeps rolling after the reach overlay finishes,
	 * before its special stop is chosen.
	 */
	private static final int		TIME_AFTER_REACH	= 90;		// リーチアニメ後の時間
		
	//*-----------------------------------------------------------------------------*
	//* メンバ変数定義
	//*-----------------------------------------------------------------------------*
	private	Handler					m_DrawThread			= null;		// 描画用スレッド
	/**
	 * Gates Draw. It is true from Initialize until surfaceCreated, and again after
	 * surfaceDestroyed or Release, so the loop paints nothing without a holder and loaded images.
	 */
	private	boolean					m_bDrawThreadTerminated	= false;	// 描画用スレッドを終了させているか否か
	private CRenderer				m_Renderer;									// レンダラー
	private SurfaceHolder			m_Holder;									// サーフェイスホルダー
	/**
	 * Filled by Initialize and emptied by Release; each Initialize appends three reels, so it must
	 * not run twice without a Release in between.
	 */
	private	ArrayList<CReel>		m_alReel				= new ArrayList<CReel>();		// リール
	private CSlotBackground			m_SlotBackground;							// スロット背景
	private CSlotForeground			m_SlotForeground;							// スロット前面

	// 影
	private Vector2[] 				m_posShadow;								// 影の座標
	
	// スロットライン 
	private	int						m_nNumBetLine			= 1;				// 賭けライン数
	private ArrayList<CSlotLine>	m_alSlotLine			=new ArrayList<CSlotLine>();		// スロットライン
	/**
	 * Update calls spent in ROLLING; reset by InitializeRollingAnimation and compared with
	 * TIME_REEL_ROLLING.
	 */
	private	int						m_nReelAnimationTimeCount	= 0;
	
	// 画像 
	private	ArrayList<CSlotImage>	m_alScaledSlotImages	= null;			// リール画像
	private	ArrayList<CImage>		m_alScaledShadowImages	= null;			// 影画像
	
	
	// リーチ関係
	private	CAnimationImage			m_ReachImage	 		= null;			// リーチ画像
	/**
	 * Set only in a round that plays the reach overlay. Draw calls onProcess every frame while it
	 * is set, and UpdateEndingAnimation clears it when it hands the third reel its special stop.
	 */
	private	OnReachListener			m_ReachListener			= null;			// リーチリスナー
	/**
	 * Counts down in ENDING updates from TIME_AFTER_REACH once reel 1 has finished.
	 */
	private int						m_nCounterAfterReach	= 0;			// 次のリールへ移動するまでの時間
	
	// 初期化状態
	private boolean					m_bResourceInitialized	= false;		// リソースを読み込んでいるか否か
		
	// 解像度を考慮した値
	private float					m_fWindowHorizontalRatio;					// 画面比(横)
	private float					m_fWindowVerticalRatio;						// 画面比(縦)
	private int						m_nSurfaceWidth;							// サーフェイスの横幅
	private int						m_nSurfaceHeight;							// サーフェイスの縦幅
	
	// ヒット判定用
	private CHitManager				m_HitMgr				= null;				// ヒットマネージャー
	
	// ヒットしているか否か
	private boolean					m_bIsHit				= true;				// ヒットしたか否か
	
	// 各リールのヒットID
	int[] 	m_aSettingImageIndex = new int[MAX_REEL_NUM];
	
	//*-------------------------------------------------------------------------------------------*
	//* コンストラクタ
	//*-------------------------------------------------------------------------------------------*
	public SlotGameSurfaceView(Context context, AttributeSet attri) {
		super(context, attri);
		// サーフェイスの設定
		m_Holder = getHolder(); 
		// The translucent format gives the surface an alpha channel.
		m_Holder.setFormat( PixelFormat.TRANSLUCENT );
		// Registering this view as the callback lets the surface lifecycle methods below drive
		// resource loading and the draw gate.
		m_Holder.addCallback(this);
		// スロットサーフェイスサイズのセット.
		m_Holder.setFixedSize(getWidth(), getHeight());
		// フォーカスを受け取れるようにする.
		setFocusable(true);
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	@Override public void surfaceCreated(SurfaceHolder holder)
	// 概要	：	サーフェイス生成
	//------------------------------------------------------------------------------
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is refreshed on every creation because surfaceDestroyed clears it.
        m_Holder = holder;
		m_nSurfaceWidth  = getWidth();
		m_nSurfaceHeight = getHeight();
		// Example: a 540 by 570 surface gives 0.5 on each axis. Every design coordinate below is
		// multiplied by one of these ratios.
		m_fWindowHorizontalRatio = m_nSurfaceWidth  / 1080.0f;
		m_fWindowVerticalRatio   = m_nSurfaceHeight / 1140.0f;
		// レンダラの設定
		m_Renderer = new CRenderer(m_nSurfaceWidth, m_nSurfaceHeight);
        // Registered on CImage before any resource loads, and replaced on each new surface.
        CImage.SetRenderer( m_Renderer );
		// Resources load only once per Initialize. They read the surface ratios, the list from
		// SetReelImages, and objects made in Initialize (background, foreground, shadow positions,
		// reach image). Initialize and SetReelImages must therefore run before the first surface
		// is created. A later surface of another size keeps the first scaling.
		InitializeResources();
		// Opens the draw gate only after the renderer and images are ready.
		m_bDrawThreadTerminated = false;
    }

	//------------------------------------------------------------------------------
	// 関数名：	@Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	// 概要	：	サーフェイス変更
	//------------------------------------------------------------------------------
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
    }
    
	//------------------------------------------------------------------------------
	// 関数名：	@Override public void surfaceDestroyed(SurfaceHolder holder)
	// 概要	：	サーフェイス解放
	//------------------------------------------------------------------------------
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
  	    // Closing the gate first keeps a pending draw callback from using the renderer being
  	    // released and the holder being cleared.
  	    m_bDrawThreadTerminated = true;
		m_Renderer.Release();
		m_Holder = null;
    }
	
	//------------------------------------------------------------------------------
	// 関数名：	public void Initialize()
	// 概要	：	初期化
	//------------------------------------------------------------------------------
	public void Initialize(){
		InitializeReel();
		InitializeReelShadow();
		InitializeSlotLine();
		InitializeSlotBackground();
		InitializeSlotForeground();
		// The hit manager gets the configured hit rate, a fixed 0.45 and three image ratio
		// settings. It supplies the random symbols and decisions used when ENDING begins.
		m_HitMgr = new CHitManager( CHitRateManager.GetHitRateInRatio(), 0.45f, 
									SlotGameReelDef.IMAGE_HIT_RATIO_0, SlotGameReelDef.IMAGE_HIT_RATIO_1, SlotGameReelDef.IMAGE_HIT_RATIO_2 );
		InitializeReachImage();
		// Starts the repaint loop now; the flag set next keeps it idle until surfaceCreated clears
		// it.
		InitializeDrawThread();	
	    m_bDrawThreadTerminated = true;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public void Release()
	// 概要	：	解放
	//------------------------------------------------------------------------------
	public void Release(){
		// Nulling the handler ends the loop: a callback already posted still runs once, then does
		// not repost. Draw is disabled so that run draws nothing.
		m_DrawThread = null;
		m_bDrawThreadTerminated = true;
		// The next Initialize loads the resources again on the next surface.
		m_bResourceInitialized = false;
		// Emptying the reel list lets a later Initialize append a fresh set of three.
		if( m_alReel != null ) m_alReel.clear();
		if( m_alScaledShadowImages != null ){
			for( CImage img : m_alScaledShadowImages ) img.Release();
			m_alScaledShadowImages.clear();
			m_alScaledShadowImages = null;
		}
		// Background, foreground and reach objects are released but not nulled; the next
		// Initialize replaces each with a new one.
		if( m_SlotBackground != null ) m_SlotBackground.Release();
		if( m_SlotForeground != null ) m_SlotForeground.Release();
		if( m_ReachImage != null ) m_ReachImage.Release();
	}
	
	
	//------------------------------------------------------------------------------
	// 関数名：	public boolean Update( SlotGameAnimationDef.Type nAnimationType )
	// 概要	：	更新
	// 引数	：	nAnimationType	:	制御対象アニメーション
	//------------------------------------------------------------------------------
	public boolean Update( SlotGameAnimationDef.Type nAnimationType ){
		// Starts true, so an animation type without a case reports finished at once.
		boolean	bAnimationEnd	= true;
		switch( nAnimationType ){
			case START:
				bAnimationEnd	= UpdateStartAnimation();
			break;
			case ROLLING:
				bAnimationEnd	= UpdateRollingAnimation();
			break;
			case ENDING:
				bAnimationEnd	= UpdateEndingAnimation();
			break;
		}
		return bAnimationEnd;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public void Draw()
	// 概要	：	描画
	//------------------------------------------------------------------------------
	public void Draw(){
		// 非表示状態か否か
		if( m_bDrawThreadTerminated )	return;
		
		// Begin and End bracket every frame on the current holder. Drawing goes back to front, so
		// later calls paint over earlier ones.
		m_Renderer.Begin( m_Holder );	// 描画開始
		
		// スロット背景の描画
		m_SlotBackground.Draw(); 
		// リールの描画
		for( CReel reel : m_alReel ) reel.Draw();
		
		// 影
		int	nShadow	= 0;
		// The shadow images and m_posShadow both get two entries in the same loop, so index n
		// pairs each image with its position.
		for( CImage image : m_alScaledShadowImages ){
			image.Draw( m_posShadow[nShadow].x, m_posShadow[nShadow].y );
			nShadow++;
		}
		
		// スロット前面の描画
		m_SlotForeground.Draw();
		// リーチ演出
		if( m_ReachListener != null ){
			// The reach overlay is painted last, above the foreground, and only while a listener
			// is set.
			m_ReachListener.onProcess();
		}
		m_Renderer.End( m_Holder );	// 描画終了
	}
	
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeResources()
	// 概要	：	リソース初期化
	//------------------------------------------------------------------------------
	private void InitializeResources(){
		// This guard keeps a later surface from reloading images; Release clears it.
		if( m_bResourceInitialized == false ){
			SetReelResources();
			SetReelShadowResources();
			SetSlotBackgroundResrouces();
			SetSlotForegroundResrouces();
			// リーチ画像
			SetReachImageResources();
			// リソース読み込み完了
			m_bResourceInitialized = true;
		}
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public void InitializeAnimation( SlotGameAnimationDef.Type nAnimationType )
	// 概要	：	アニメーションの初期化
	// 引数	：	nAnimationType	:	初期化対象アニメーションID
	//------------------------------------------------------------------------------
	public void InitializeAnimation( SlotGameAnimationDef.Type nAnimationType ){
		switch( nAnimationType ){
			case START:
				InitializeStartAnimation();
			break;
			case ROLLING:
				InitializeRollingAnimation();
			break;
			case ENDING:
				// Stop symbols, the hit flag and the reach listener must be set before the first
				// reel begins ending, because the ending update reads them.
				InitializeHitJudge();
				InitializeEndingAnimation();
			break;
		}
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public void SetReelImages( ArrayList<CSlotImage> alImages )
	// 概要	：	リール画像を設定する
	// 引数	：	alImages	:	設定するリール画像リスト
	//------------------------------------------------------------------------------
	public void SetReelImages( ArrayList<CSlotImage> alImages ){
		// Later calls are ignored while a list is held, and Release does not clear it, so the
		// first list lasts for the life of the view.
		if( m_alScaledSlotImages == null ) m_alScaledSlotImages = alImages;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public int HitJudge( int nNumLine )
	// 概要	：	ヒットしているか否かを判定する
	// 引数	：	nNumLine	:	ヒット判定用ライン数( 1 〜 )
	// 戻り値：	ヒットなし：-1, ヒット時：リールID( 0 〜 )
	//------------------------------------------------------------------------------
	public int HitJudge( int nNumLine ){
		// Lines are tried centre first, then top-left to bottom-right, then bottom-left to
		// top-right, stopping at the first match. With two lines and a centre miss, only the first
		// diagonal is checked; any count outside 1 to 3 returns -1.
		int	nHitID	= -1;		// ヒットID
		switch( nNumLine ){
			case 1:		// 1ライン
				nHitID = HitJudgeCenterLine();
			break;
			case 2:		// 2ライン
				nHitID = HitJudgeCenterLine();
				if( nHitID == -1 ) nHitID = HitJudgeLeftTopToRightBottom();
			break;
			case 3:		// 3ライン
				nHitID = HitJudgeCenterLine();
				if( nHitID == -1 ){
					nHitID = HitJudgeLeftTopToRightBottom();
					if( nHitID == -1 ){
						nHitID = HitJudgeLeftBottomToRightTop();
					}
				}
			break;
		}
		return nHitID;
	}

	//------------------------------------------------------------------------------
	// 関数名：	public int HitJudgeCenterLine()
	// 概要	：	センターラインのヒットを判定する
	// 引数	：	なし
	// 戻り値：	ヒットなし：-1, ヒット時：リールID( 0 〜 )
	//------------------------------------------------------------------------------
	public int HitJudgeCenterLine(){
		int	nHitID	= -1;		// ヒットID
		
		// センターラインヒット
		int	nID0	= 0;		// リールID 
		int	nID1	= 0;
		int	nID2	= 0;
		
		// GetHitJudge takes a row index. Row 1 of every reel must agree, and the shared value is
		// returned; otherwise the result is -1.
		nID0	= m_alReel.get( 0 ).GetHitJudge( 1 );
		nID1	= m_alReel.get( 1 ).GetHitJudge( 1 );
		nID2	= m_alReel.get( 2 ).GetHitJudge( 1 );
		if( nID0 == nID1 && nID0 == nID2 )	nHitID	= nID0;
		
		return nHitID;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public int HitJudgeLeftTopToRightBottom()
	// 概要	：	左上から右下へのヒットを判定する
	// 引数	：	なし
	// 戻り値：	ヒットなし：-1, ヒット時：リールID( 0 〜 )
	//------------------------------------------------------------------------------
	public int HitJudgeLeftTopToRightBottom(){
		int	nHitID	= -1;		// ヒットID
		
		// 左上から右下へ
		int	nID0	= 0;
		int	nID1	= 0;
		int	nID2	= 0;
		
		// Rows 0, 1 and 2, read from the left reel to the right reel.
		nID0	= m_alReel.get( 0 ).GetHitJudge( 0 );
		nID1	= m_alReel.get( 1 ).GetHitJudge( 1 );
		nID2	= m_alReel.get( 2 ).GetHitJudge( 2 );
		if( nID0 == nID1 && nID0 == nID2 )	nHitID	= nID0;
		
		return nHitID;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public int HitJudgeLeftBottomToRightTop()
	// 概要	：	左下から右上へのヒットを判定する
	// 引数	：	なし
	// 戻り値：	ヒットなし：-1, ヒット時：リールID( 0 〜 )
	//------------------------------------------------------------------------------
	public int HitJudgeLeftBottomToRightTop(){
		int	nHitID	= -1;		// ヒットID
		
		// 左下から右上へ
		int	nID0	= 0;
		int	nID1	= 0;
		int	nID2	= 0;
		
		// Rows 2, 1 and 0 from left to right, mirroring the other diagonal.
		nID0	= m_alReel.get( 0 ).GetHitJudge( 2 );
		nID1	= m_alReel.get( 1 ).GetHitJudge( 1 );
		nID2	= m_alReel.get( 2 ).GetHitJudge( 0 );
		if( nID0 == nID1 && nID0 == nID2 )	nHitID	= nID0;
		
		return nHitID;
	}

	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeReel()
	// 概要	：	リールを初期化する
	//------------------------------------------------------------------------------
	private void InitializeReel(){
		// Appends without clearing, so reels pile up if this runs again before Release empties the
		// list.
		for( int nCountReel = 0; nCountReel < MAX_REEL_NUM; nCountReel++ ){
			m_alReel.add( new CReel() );
		}
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void SetReelResources()
	// 概要	：	リールのリソース設定
	//------------------------------------------------------------------------------
	private void SetReelResources(){
		// 画像の拡大率を設定
		float	fScaleFactor;
		// The smaller axis ratio scales the symbol bitmaps so they fit both ways. A 1080 by 2280
		// surface gives ratios 1.0 and 2.0, so images keep scale 1.0 while positions still stretch
		// per axis.
		if( m_fWindowHorizontalRatio < m_fWindowVerticalRatio ){
			fScaleFactor	= m_fWindowHorizontalRatio;
		}else{
			fScaleFactor	= m_fWindowVerticalRatio;
		}
		
		// ビットマップのリサイズ
		ResizeBitmap( fScaleFactor );
		// X座標
		float	fDrawStartPosX	= 241.83333f 	* m_fWindowHorizontalRatio;
		// Y座標
		float	fDrawStartPosY	= 142.5f 	* m_fWindowVerticalRatio;
		// リール表示のオフセット(X)
		float	fOffsetX		= 299.66666f 		* m_fWindowHorizontalRatio;
		// リール表示のオフセット(Y)
		float	fOffsetY		= 427.5f 		* m_fWindowVerticalRatio;
		// 上部初期位置(Y)
		float	fBorderTopY		= -1140.0f	* m_fWindowVerticalRatio;
		// 下部初期位置(Y)
		float	fBorderBottomY	= 1425.0f * m_fWindowVerticalRatio;
		// 回転速度
		float	fRollingSpeed	= 0.5f				* m_fWindowVerticalRatio;
		
		// Each reel is placed its index times fOffsetX right of the start; in design units reel 2
		// starts near 241.83 plus 599.33, about 841.17. The borders and the rolling speed scale
		// with the vertical ratio only.
		for( int nCountReel = 0; nCountReel < MAX_REEL_NUM; nCountReel++ ){
			
			ArrayList<CSlotImage>	alReelImage	=new ArrayList<CSlotImage>();
			// リールに登録するイメージの登録( 6枚固定 )
			for( int nCountImage = 0; nCountImage < 6; nCountImage++ ){
				// Each reel takes six symbols chosen by its row in SlotGameReelDef.REEL_IMAGE, so
				// one shared bitmap can appear on several reels.
				alReelImage.add( m_alScaledSlotImages.get( SlotGameReelDef.REEL_IMAGE[nCountReel][nCountImage] ) );
			}
			m_alReel.get( nCountReel ).SetResources( alReelImage,
													fDrawStartPosX, fDrawStartPosY, nCountReel * fOffsetX, fOffsetY,
													fBorderTopY, fBorderBottomY, fRollingSpeed );
		}
	}
	
	
	//------------------------------------------------------------------------------
	// 関数名：	private void ResizeBitmap( float fRevisionRatio )
	// 概要	：	ビットマップをリサイズする
	// 引数	：	fRevisionRatio	:	補正値( LDPI等に使用 )
	//------------------------------------------------------------------------------
	private void ResizeBitmap( float fRevisionRatio ){
		
		// 縦横比の設定
		float	fScaling;			// 拡大率
		
		// スロットイメージをリサイズ
		for( CSlotImage image : m_alScaledSlotImages ){
			int		nImageWidth  = image.GetWidth();
			int		nImageHeight = image.GetHeight();
			float	fFixedImageWidthHeight	= 269.66666f;	// 長辺をこの大きさに合わせる
			
			// The longer side is fitted to 269.66666 design units. For a square image the else
			// branch uses the height, which gives the same result.
			if( nImageWidth > nImageHeight ){
				fScaling = fFixedImageWidthHeight / nImageWidth;
			}
			else{
				fScaling = fFixedImageWidthHeight / nImageHeight;
			}
			
			// Example: a 300 by 200 image scales by 0.89889 to about 269.67 by 179.78. With a
			// correction ratio of 1.0, the 0.8 factor and int truncation give 215 by 143.
			float	fScaledImageWidth  = nImageWidth * fScaling;
			float	fScaledImageHeight = nImageHeight * fScaling;
			// Images are resized in place. Only the first list is kept, so a load after Release and
			// Initialize scales the same images again, from their new size to the same target.
			image.Resize( (int)( fScaledImageWidth * fRevisionRatio * 0.8f),
							(int)( fScaledImageHeight * fRevisionRatio * 0.8f) );
		}
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeStartAnimation()
	// 概要	：	開始アニメーションの初期化
	//------------------------------------------------------------------------------
	private void InitializeStartAnimation(){
		// Every reel is told to start here, but UpdateStartAnimation then advances them one at a
		// time.
		for( CReel reel : m_alReel ){
			reel.StartAnimation();
		}
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeRollingAnimation()
	// 概要	：	回転アニメーションの初期化
	//------------------------------------------------------------------------------
	private void InitializeRollingAnimation(){
		// 回転制御時間カウント初期化
		m_nReelAnimationTimeCount	= 0;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeEndingAnimation()
	// 概要	：	終了アニメーションの初期化
	//------------------------------------------------------------------------------
	private void InitializeEndingAnimation(){
		// 各リールの制御開始
		m_alReel.get( 0 ).EndAnimation();
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private boolean UpdateStartAnimation()
	// 概要	：	開始アニメーションの更新
	// 戻り値：	アニメーション終了時：true,	アニメーション継続時：false
	//------------------------------------------------------------------------------
	private boolean UpdateStartAnimation(){
		// Holds the last START reel's result; a reel already ROLLING is advanced without changing
		// it. While a START reel is still running the loop stops, so reels to its right do not
		// update that frame, and the phase ends only when the loop completes.
		boolean	bAnimationEnd	= true;
		for( CReel reel : m_alReel ){
			SlotGameAnimationDef.Type	nType	= reel.GetAnimationType();
			switch( nType ){
				case START:
					bAnimationEnd = reel.Update();
				break;
				case ROLLING:
					reel.Update();
				break;
			}
			// 開始アニメーション中のリールがあれば以降のリールは更新しない
			if( !bAnimationEnd ) break;
		}
		return bAnimationEnd;
	}
		
	//------------------------------------------------------------------------------
	// 関数名：	private boolean UpdateRollingAnimation()
	// 概要	：	回転アニメーションの更新
	// 戻り値：	アニメーション終了時：true,	アニメーション継続時：false
	//------------------------------------------------------------------------------
	private boolean UpdateRollingAnimation(){
		// 一定期間経ったらアニメ終了
		boolean bAnimationEnd	= false;
		// The call that reaches the limit advances nothing and returns true, so reels move exactly
		// TIME_REEL_ROLLING times per phase.
		if( m_nReelAnimationTimeCount >= TIME_REEL_ROLLING ){
			bAnimationEnd	= true;
		}else{
			m_nReelAnimationTimeCount++;
			for( CReel reel : m_alReel ){
				reel.Update();
			}
		}
		return bAnimationEnd;
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private boolean UpdateEndingAnimation()
	// 概要	：	終了アニメーションの更新
	// 戻り値：	アニメーション終了時：true,	アニメーション継続時：false
	//------------------------------------------------------------------------------
	private boolean UpdateEndingAnimation(){
		// 全てのリールが終了状態ならアニメ終了
		boolean			bAnimationEnd	= true;
		// bStopNext stays true while every reel so far has finished ending, and it lets at most
		// one rolling reel be stopped per frame, so reels stop left to right. Example: reel 0 has
		// finished and reels 1 and 2 are rolling; reel 1 gets EndAnimation and the frame returns
		// false, while reel 2 keeps rolling.
		boolean			bStopNext		= true;
		int	nIndex	= 0;
		for( CReel reel : m_alReel ){
			SlotGameAnimationDef.Type	nType	= reel.GetAnimationType();
			switch( nType ){
				case ENDING:
					bAnimationEnd	= reel.Update();
					// The inner break leaves only the switch, and the loop goes on, so later reels
					// still roll this frame.
					if( !bAnimationEnd ){
						bStopNext	= false;
						break; 
					}
					// When reel 1 has finished and a reach is pending, the overlay is switched on
					// and the countdown is reset to TIME_AFTER_REACH. This repeats on every update
					// that finds reel 1 finished.
					if( m_ReachListener != null && 1 == nIndex ){
						m_ReachListener.onStart();
						m_nCounterAfterReach = TIME_AFTER_REACH;
					}
					break;
				case ROLLING:
					if( bStopNext ){
						// Without a reach, or for reels 0 and 1, the first reel still rolling is
						// simply told to stop.
						if( m_ReachListener == null || 2 != nIndex){
							reel.EndAnimation();
							bAnimationEnd = false;
							bStopNext = false;
						}else if( m_ReachImage.IsAnimationEnd() ){
							// Reel 2 waits here during a reach. While the overlay animates, the
							// reel keeps rolling; once the overlay has ended, it is hidden and the
							// reel rolls on until the countdown runs out.
							m_ReachImage.SetAnimationFlag(false);
							m_ReachImage.SetDisplayFlag(false);
							if( m_nCounterAfterReach > 0){
								m_nCounterAfterReach--;
								reel.Update();
								bAnimationEnd = false;
								break;
							}
							// Clearing the listener stops Draw from painting the overlay.
							m_ReachListener = null;
							//最後の出目を決める
							float	animRand = m_HitMgr.GetRandomFloat();
							int		nAnimType;
							// On a miss the stop type is always 2. On a hit, a draw below 0.3
							// gives 0, a draw below 0.6 gives 1, and anything else gives 2, so a
							// draw of 0.45 gives type 1.
							if(!m_bIsHit){
								//ハズレ絵柄
								nAnimType = 2;
							}
							else if( animRand < 0.3f ){
								//一番遅い
								nAnimType = 0;
							}else if( animRand < 0.6f ){
								//真ん中
								nAnimType = 1;
							}else{
								//ハズレ
								nAnimType = 2;
							}
							reel.EndSpecialAnimation(nAnimType);
							bAnimationEnd = false;
							bStopNext = false;
						}else{
							reel.Update();
							bAnimationEnd = false;
						}
					}else{
						reel.Update();
					}
					break;
			}
			// nIndex tracks the reel's position for the reel 1 and reel 2 reach checks.
			nIndex++;
		}
		return bAnimationEnd;
	}
	
	
	

	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeDrawThread()
	// 概要	：	描画スレッドを初期化する。
	//------------------------------------------------------------------------------
	private void InitializeDrawThread(){
		// new Handler() binds to the calling thread's Looper, so Initialize must run on a thread
		// that has one, and every Draw then runs on that thread.
		if( m_DrawThread == null ){
			Runnable	run	=new Runnable() {
				public void run() {
					Draw();
					
					// Reposting from inside run leaves roughly an 8 ms gap after each draw.
					if( m_DrawThread != null ) m_DrawThread.postDelayed( this, DRAW_SPAN );
				}
			};
			
			m_DrawThread = new Handler();
			m_DrawThread.postDelayed( run, DRAW_SPAN );
		}
	}

	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeReelShadow()
	// 概要	：	影を初期化する。
	//------------------------------------------------------------------------------
	private void InitializeReelShadow(){
		// Only allocates the two slots; SetReelShadowResources fills them when the surface
		// appears, and Draw reads them.
		m_posShadow = new Vector2[2];
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void SetReelShadowResources()
	// 概要	：	影リソース読み込み
	//------------------------------------------------------------------------------
	private void SetReelShadowResources(){
		m_alScaledShadowImages = new ArrayList<CImage>();
		for( int nShadow = 0; nShadow < 2; nShadow++ ){
			CImage image = new CImage(getResources(), SlotGameDef.SLOT_SHADOW_IMAGE_ID[nShadow]);
	        // Each shadow spans the full 1080 design width and a height of 204.83333, both scaled;
	        // on a 540 by 570 surface that is 540 by 102.
	        image.Resize( (int)( 1080.0f * m_fWindowHorizontalRatio ), 
	        				(int)( 204.83333f * m_fWindowVerticalRatio ) );
	        m_alScaledShadowImages.add( image );
	        
	        // Positions come from SlotGameSurfaceDef.SHADOW_DRAW_POS in design units and are
	        // scaled per axis.
	        m_posShadow[nShadow] = new Vector2(SlotGameSurfaceDef.SHADOW_DRAW_POS[nShadow].x * m_fWindowHorizontalRatio,
	        								   SlotGameSurfaceDef.SHADOW_DRAW_POS[nShadow].y * m_fWindowVerticalRatio );
		}
	}
	
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeSlotLine()
	// 概要	：	スロットラインを初期化する
	//------------------------------------------------------------------------------
	private void InitializeSlotLine(){
		// X座標
		float	fDrawStartPosX	= 241.83333f 	* m_fWindowHorizontalRatio;
		// Y座標
		float	fDrawStartPosY	= 142.5f 	* m_fWindowVerticalRatio;
		// リール表示のオフセット(X)
		float	fOffsetX		= 299.66666f 		* m_fWindowHorizontalRatio;
		// リール表示のオフセット(Y)
		float	fOffsetY		= 427.5f 		* m_fWindowVerticalRatio;
		// 描画幅
		int		nLineWidth		= SlotGameDef.BET_LINE_WIDTH;
		// 描画色(黄)
		int		nColor			= SlotGameDef.BET_LINE_COLOR;
		
		// Endpoints use the same start and offsets as the reels, so all three lines run from the
		// first reel's column to the third. The centre line sits one offset down, and the
		// diagonals span two offsets.
		Vector2		st	= new Vector2();
		Vector2		ed	= new Vector2();
		// センターライン
		st.x = fDrawStartPosX;
		st.y = fDrawStartPosY + fOffsetY;
		ed.x = fDrawStartPosX + fOffsetX * 2;
		ed.y = fDrawStartPosY + fOffsetY;
		CSlotLine line = new CSlotLine( st, ed, nLineWidth, nColor );
		m_alSlotLine.add( line );
		// 左上ー右下ライン
		st.x = fDrawStartPosX;
		st.y = fDrawStartPosY;
		ed.x = fDrawStartPosX + fOffsetX * 2;
		ed.y = fDrawStartPosY + fOffsetY * 2;
		CSlotLine line1 = new CSlotLine( st, ed, nLineWidth, nColor );
		m_alSlotLine.add( line1 );
		// 左下ー右上ライン
		st.x = fDrawStartPosX;
		st.y = fDrawStartPosY + fOffsetY * 2;
		ed.x = fDrawStartPosX + fOffsetX * 2;
		ed.y = fDrawStartPosY;
		CSlotLine line2 = new CSlotLine( st, ed, nLineWidth, nColor );
		m_alSlotLine.add( line2 );
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeSlotBackground()
	// 概要	：	スロット背景を初期化する
	//------------------------------------------------------------------------------
	private void InitializeSlotBackground(){
		m_SlotBackground = new CSlotBackground();
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void SetSlotBackgroundResrouces()
	// 概要	：	スロット背景のリソース設定
	//------------------------------------------------------------------------------
	private void SetSlotBackgroundResrouces(){
		// Stretched to the full surface regardless of aspect ratio, and given the surface centre
		// as its position.
		CImage	back	=new CImage( getResources(), R.drawable.slot_hit_back);
		back.Resize( m_nSurfaceWidth, m_nSurfaceHeight );
		m_SlotBackground.SetResources( m_nSurfaceWidth * 0.5f, 
										m_nSurfaceHeight * 0.5f, back );
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeSlotForeground()
	// 概要	：	スロット前面を初期化する
	//------------------------------------------------------------------------------
	private void InitializeSlotForeground(){
		m_SlotForeground = new CSlotForeground();
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	private void SetSlotForegroundResrouces()
	// 概要	：	スロット前面のリソース設定
	//------------------------------------------------------------------------------
	private void SetSlotForegroundResrouces(){
		// Same stretching and centre position as the background; Draw paints it over the reels and
		// shadows.
		CImage	fore	= new CImage(getResources(), R.drawable.slot_back_middle);
		fore.Resize( m_nSurfaceWidth, m_nSurfaceHeight );
		m_SlotForeground.SetResources( m_nSurfaceWidth * 0.5f, 
										m_nSurfaceHeight * 0.5f, fore );
	}

	//------------------------------------------------------------------------------
	// 関数名：	private void InitializeHitJudge()
	// 概要	：	ヒット判定の初期化
	//------------------------------------------------------------------------------
	private void InitializeHitJudge(){
		
		// リーチ状態にするか否か
		boolean	bIsReach	= false;
		// 左の出目を決める	
		m_aSettingImageIndex[0] = m_HitMgr.GetHitID(0);
		// On a win all three reels show one symbol. If the drawn symbol is not flagged in
		// REEL_HIT_DEF, it is swapped for FORCE_HIT_INDEX_1 when a random draw exceeds 0.5, and
		// for FORCE_HIT_INDEX_0 otherwise. Every win also plays the reach overlay.
		if( m_HitMgr.IsHit() ){
			// ヒットさせる。
			Log.d( "ABS_HIT", String.valueOf( m_aSettingImageIndex[0] ) );
			// ヒット絵柄じゃないときは中か右かを選ぶ
			if( SlotGameDef.REEL_HIT_DEF[m_aSettingImageIndex[0]] == false ){
				if( m_HitMgr.GetRandomFloat() > 0.5f ){
					// 右
					m_aSettingImageIndex[0] = SlotGameDef.FORCE_HIT_INDEX_1;
				}
				else{
					// 中
					m_aSettingImageIndex[0] = SlotGameDef.FORCE_HIT_INDEX_0;
				}
			}
			// 他の２つも同じ出目にする	
			m_aSettingImageIndex[1] = m_aSettingImageIndex[0];
			m_aSettingImageIndex[2] = m_aSettingImageIndex[0];
			bIsReach = true;
			m_bIsHit = true;
		}
		else{
			// On a miss, reels 0 and 1 may be given a shared forced symbol, setting up a reach
			// that then fails. Reel 2 is drawn on its own.
			Log.d( "RAND_HIT", String.valueOf( m_aSettingImageIndex[0] ) );
			// １，２を同じ絵柄にするか
			if( m_HitMgr.IsHitOneTwo() ){
				// 中か右かを選ぶ
				if( m_HitMgr.GetRandomFloat() > 0.5f ){
					// 右
					m_aSettingImageIndex[0] = SlotGameDef.FORCE_HIT_INDEX_1;
				}
				else{
					// 中
					m_aSettingImageIndex[0] = SlotGameDef.FORCE_HIT_INDEX_0;
				}
				m_aSettingImageIndex[1] = m_aSettingImageIndex[0];
			}
			else{
				m_aSettingImageIndex[1] = m_HitMgr.GetHitID(1);
			}
			m_aSettingImageIndex[2] = m_HitMgr.GetHitID(2);
			// On a miss, a reach plays only when the first two reels match on one of the two
			// forced symbols; a match on any other symbol stops without the overlay.
			if( m_aSettingImageIndex[0] == m_aSettingImageIndex[1] &&	( m_aSettingImageIndex[0] == SlotGameDef.FORCE_HIT_INDEX_0 || m_aSettingImageIndex[0] == SlotGameDef.FORCE_HIT_INDEX_1 ) ){
				bIsReach = true;
			}
			// はずれなので、３つが同じ絵柄にならないようにする。
			if( m_aSettingImageIndex[0] == m_aSettingImageIndex[1] &&	m_aSettingImageIndex[0] == m_aSettingImageIndex[2]){
				// If all three matched, reel 2 is redrawn until it is neither forced symbol nor
				// equal to reel 0, so a miss never shows three of a kind.
				m_aSettingImageIndex[2] = m_HitMgr.GetHitID(2);
				while( m_aSettingImageIndex[2] == SlotGameDef.FORCE_HIT_INDEX_0 || m_aSettingImageIndex[2] == SlotGameDef.FORCE_HIT_INDEX_1 || m_aSettingImageIndex[2] == m_aSettingImageIndex[0] ){
					m_aSettingImageIndex[2] = m_HitMgr.GetHitID(2);
				}
			}
			// UpdateEndingAnimation reads this later to choose the third reel's special stop.
			m_bIsHit=false;
		}
		
		
		{
			// debug
			Log.d( "HIT0", String.valueOf( m_aSettingImageIndex[0] ) );
			Log.d( "HIT1", String.valueOf( m_aSettingImageIndex[1] ) );
			Log.d( "HIT2", String.valueOf( m_aSettingImageIndex[2] ) );
		}
		
				
		
		// リーチ演出の設定
		m_ReachImage.SetAnimationTime( 0 );
		// The overlay time is reset every round. The listener is created only when a reach is due,
		// and its onStart is what makes the overlay visible.
		if( bIsReach ){
			m_ReachListener=new OnReachListener() {
				
				public void onProcess() {
					m_ReachImage.Update();
					m_ReachImage.Draw();
				}
				
				public void onStart() {
					m_ReachImage.SetAnimationFlag( true );
					m_ReachImage.SetDisplayFlag( true );
				}
			};
		}
		
		
		// 各リールに停止させる画像IDを設定する
		int	nLoop = 0;
		for( CReel reel : m_alReel ){
			// m_aSettingImageIndex holds indices into SlotGameDef.REEL_IMAGE_ID, which gives each
			// reel the image ID it is set to stop on.
			reel.SetDestImageID( SlotGameDef.REEL_IMAGE_ID[ m_aSettingImageIndex[nLoop] ] );
			nLoop ++;
		}
	}

	//------------------------------------------------------------------------------
	// 関数名：	public void SetLine(int nNumLine)
	// 概要	：	賭けライン数を設定する
	//------------------------------------------------------------------------------
	public void SetLine(int nNumLine) {
		m_nNumBetLine = nNumLine;
		
	}
	//------------------------------------------------------------------------------
	// 関数名：	public void InitializeReachImage()
	// 概要	：	リーチ画像初期化
	//------------------------------------------------------------------------------
	public void InitializeReachImage(){
		m_ReachImage = new CAnimationImage();
	}
	
	//------------------------------------------------------------------------------
	// 関数名：	public void SetReachImageResources()
	// 概要	：	リーチ画像リソース設定
	//------------------------------------------------------------------------------
	public void SetReachImageResources(){
		// Scale and alpha keyframes use the same first arguments in the same order, so each alpha
		// step lines up with a scale step; scale ends at 1.6 while alpha falls to 0.
		CAnimationParam[]		scaleAnimation	={ new CAnimationParam( 15, 0.1f ),
													new CAnimationParam( 7,	1.3f),
													new CAnimationParam( 45, 1.1f ),
													new CAnimationParam( 12, 1.2f ),
													new CAnimationParam( 0,  1.6f )};
		CAnimationParam[]		alphaAnimation	={ new CAnimationParam( 15, 0.1f ),
				new CAnimationParam( 7,	1.0f),
				new CAnimationParam( 45, 1.0f ),
				new CAnimationParam( 12, 1.0f ),
				new CAnimationParam( 0,  0.0f )};
		CImage	reach	= new CImage(getResources(), R.drawable.slot_reach);
		float	width	= reach.GetWidth();
		float	height	= reach.GetHeight();
		float	ratio	= width / height;
		float	revision;
		// The longer side is fitted to 75 percent of the matching surface side, and the other side
		// is scaled by the same factor. Example: an 800 by 400 image on a 1080-wide surface gives
		// revision 1.35, width 810 and height 405, keeping the 2 to 1 shape.
		if( ratio >= 1 ){	// 横長な画像
			revision	= m_nSurfaceWidth / width;
			width	= m_nSurfaceWidth  * 0.75f;
			height	*= revision * 0.75f;
		}else{
			revision	= m_nSurfaceHeight / height;
			height	= m_nSurfaceHeight  * 0.75f;
			width	*= revision * 0.75f;
		}
		reach.Resize( (int)width, (int)height );
		m_ReachImage.SetResources( reach, scaleAnimation, alphaAnimation );
		// Placed at the surface centre using integer halves.
		m_ReachImage.SetPosition( m_nSurfaceWidth / 2 , m_nSurfaceHeight / 2 );
	}
	
	/**
	 * UpdateEndingAnimation calls onStart to turn the reach overlay on; Draw calls onProcess each
	 * frame to advance and paint it.
	 */
	interface OnReachListener {
		public void onProcess();
		public void onStart();
	}
}

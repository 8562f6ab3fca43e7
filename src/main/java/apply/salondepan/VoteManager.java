/*
 * Holds one shared store of vote profiles and event entries, created eagerly and initialized on
 * the first GetInstance call. Callers append with AddProfile and AddEventInfo and read the live
 * lists back through the getters, while Initialize and Realease recycle profile thumbnails and
 * start new empty lists. No synchronization is done, so concurrent use depends on the callers.
 */
package apply.salondepan;

import java.util.ArrayList;

public class VoteManager
{
	//===========================================================================
	// 定変数定義
	//===========================================================================
	/**  インスタンス **/
	private static final VoteManager instance = new VoteManager();
	
	// 変数
	/**  プロフィール一覧情報 **/
	private ArrayList<Structuer_Vote.StProfile> m_stProfileList = null;
	/**  イベント情報 **/
	private ArrayList<Structuer_Vote.StEventInfo> m_stEventList = null;
	
	/**  初期化したか **/
	private boolean m_bIsInitialize = false;
	
	//===========================================================================
	// ユーザコンストラクタ・デストラクタ
	//===========================================================================
	private VoteManager()
	{}
	public static VoteManager GetInstance()
	{
		// Initialize runs only once here; Realease does not clear the flag, so later calls return
		// the emptied lists without initializing again.
		if(!instance.m_bIsInitialize)
		{
			instance.Initialize();
		}
		return instance;
	}
	
	/**
	* 保持している情報を解放する
	*/
	public static void Realease()
	{
		if(instance.m_stProfileList != null)
		{
			for(Structuer_Vote.StProfile stProfile : instance.m_stProfileList)
			{
				if(stProfile.Image_Thumbnail != null)
				{
					// A recycled bitmap cannot be drawn afterwards, so anyone still holding the
					// old list must not use its thumbnails.
					stProfile.Image_Thumbnail.recycle();
					stProfile.Image_Thumbnail = null;
				}
			}
			// The profile list stays null if it was never created, while the event list is always
			// replaced.
			instance.m_stProfileList = new ArrayList<>();
		}	
		instance.m_stEventList = new ArrayList<>();
	}
	
	
	//===========================================================================
	// 共通関数定義
	//===========================================================================
	public void Initialize()
	{
		// Calling this again recycles thumbnails and discards both lists, so it also works as a
		// reset.
		m_bIsInitialize = true;
		
		/****** プロフィールの解放 ******/
		if(m_stProfileList != null)
		{
			for(Structuer_Vote.StProfile stProfile : m_stProfileList)
			{
				if(stProfile.Image_Thumbnail != null)
				{
					stProfile.Image_Thumbnail.recycle();
					stProfile.Image_Thumbnail = null;
				}
			}
			m_stProfileList = null;
		}
		
		/****** プロフィールの作成 ******/
		m_stProfileList = new ArrayList<>();
		m_stEventList = new ArrayList<>();
	}

	/**
	* プロフィールを追加する
	* @param _stProfie プロフィール情報
	*/
	public void AddProfile(Structuer_Vote.StProfile _stProfie)
	{
		// Null entries are dropped and duplicates are kept.
		if( (_stProfie != null) && (m_stProfileList != null) )
		{
			m_stProfileList.add(_stProfie);
		}
	}
	
	/** プロフィール一覧取得 **/
	public ArrayList<Structuer_Vote.StProfile> GetProfileList()
	{
		// The stored list itself is returned, so any change the caller makes affects the shared
		// data.
		return m_stProfileList;
	}
	
	/** イベント一覧を追加する **/
	public void AddEventInfo(Structuer_Vote.StEventInfo _stEventInfo)
	{
		if( (_stEventInfo != null) && (m_stEventList != null) )
		{
			m_stEventList.add(_stEventInfo);
		}
	}
	
	/** イベント一覧を取得する **/
	public ArrayList<Structuer_Vote.StEventInfo> GetEventList()
	{
		return m_stEventList;
	}
	

}

/*
 * Keeps one shared scene controller that builds cocos2d scenes from a numeric id, swaps them on
 * the director, and routes lifecycle, back-key and touch events to the current scene or its
 * popups. NewScene creates the scene object, tags it with its id and wraps it in a fresh CCScene;
 * PushScene and PopScene put that wrapper on or take it off the director stack. The popup, action
 * and effect managers are shared across scenes and reset on each switch. m_iSceneState gates every
 * event handler, so input reaches a scene only once StartFirstScene or CallScene has set it to 2.
 */
package com.renvevo.Manager;

import android.view.MotionEvent;

import com.vallenix.Framework.Scene_Base;
import com.vallenix.Framework.Sound;
import com.vallenix.Interface.SceneManager_Interface;
import com.vallenix.Manager.ActionManager;
import com.vallenix.Manager.EffectManager;
import com.vallenix.Manager.PopupManager;
import com.renvevo.Assist.S;
import com.renvevo.Scene.Scene_게임;
import com.renvevo.Scene.Scene_로고;
import com.renvevo.Scene.Scene_로딩;
import com.renvevo.Scene.Scene_메인메뉴;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class Manager_Scene implements SceneManager_Interface
{
	private Scene_Base m_Scene;						//현재 화면
	/**
	 * The handlers below act only when this is 2; a switch sets 1 during teardown and 0 while
	 * building, so events checked mid-switch are ignored.
	 */
	public int m_iSceneState = 0;					//0 : 초기화, 1 : 종료, 2 : 실행
	public PopupManager m_PopupManager = new PopupManager();
	public ActionManager m_ActionManager = new ActionManager();		//씬액션과 터치액션은 리셋시 초기화 된다.
	public EffectManager m_EffectManager = new EffectManager();		//이펙트도 리셋시 초기화 된다.

	/**
	 * Created lazily by GetInstance; Destroy clears it, so the next GetInstance builds a new
	 * instance with fresh managers.
	 */
	private static Manager_Scene m_instance;

	public boolean m_bTouchEnable;					//터치 이벤트 가능 여부
	public boolean m_bKeyDownEnable = true;			//BACK키 이벤트 가능 여부

	private Scene_로딩 m_SceneLoading;

	private Manager_Scene()
	{
		m_bTouchEnable = true;
	}

	public static Manager_Scene GetInstance()
	{
		if (m_instance == null)
		{
			m_instance = new Manager_Scene();
		}

		return m_instance;
	}

	public void Destroy()
	{
		m_PopupManager.Destroy();
		m_PopupManager = null;
		m_ActionManager.Destroy();
		m_ActionManager = null;
		m_EffectManager.Destroy();
		m_EffectManager = null;

		m_instance = null;
	}

	public Scene_Base GetScene()
	{
		return m_Scene;
	}

	public int GetSceneID()
	{
		// NewScene sets the tag to the scene id, so a game scene built from id 3 returns 3.
		return m_Scene.getTag();
	}

	private CCScene NewScene(int sceneid)
	{
		// Touch is re-enabled for every new scene, so a block left by the previous scene does not
		// carry over.
		m_bTouchEnable = true;

		CCScene ccscene = CCScene.node() ;
		m_Scene = null;

		// Ids 0 to 3 map to loading, logo, main menu and game.
		switch (sceneid)
		{
			case 0:
				m_Scene = new Scene_로딩();
				break;

			case 1:
				m_Scene = new Scene_로고();
				break;

			case 2:
				m_Scene = new Scene_메인메뉴();
				break;

			case 3:
				m_Scene = new Scene_게임();
				break;
		}

		if (m_Scene != null)
		{
			m_Scene.setTag(sceneid);
			m_Scene.scheduleUpdate();
			m_Scene.setIsTouchEnabled(true);
			m_Scene.onInit();
		}

		ccscene.addChild(m_Scene);

		return ccscene;
	}

	public void SoundBgmPlay(int sceneid)
	{
	}

	//로딩화면 시작
	public void StartLoadingScene()
	{
		//로딩화면
		CCScene ccscene = NewScene(0);
		// runWithScene starts the director with this first scene; the state stays 0, so no events
		// reach the loading scene.
		CCDirector.sharedDirector().runWithScene(ccscene);
		// The cast holds because id 0 always builds Scene_로딩.
		m_SceneLoading = (Scene_로딩)m_Scene;
	}

	//기본 씬 생성
	public void StartFirstScene()
	{
		m_iSceneState = 0;
		PushScene(2);
		m_iSceneState = 2;
	}

	//현재 씬 제거후 다음 씬으로 이동
	public void CallScene(final int sceneid)
	{
		//UI 스레드에서 씬을 교체한다.
		S.MainActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				m_iSceneState = 1;
				// Pop runs before push, so the shared managers are reset before the new scene is
				// built.
				PopScene();				//현재씬을 제거하고
				CacheClear();
				m_iSceneState = 0;
				PushScene(sceneid);
				m_iSceneState = 2;
			}
		});
	}

	//현재 화면을 종료한다.
	private void PopScene()
	{
		m_Scene.stopAllActions();
		m_Scene.removeAllChildren(true);

		// These managers outlive scenes, so their state is cleared here on every switch.
		m_PopupManager.Reset();			//제거
		m_ActionManager.Reset();
		m_EffectManager.Reset();

		CCDirector.sharedDirector().popScene();
	}

	//새로운 화면을 생성한다.
	private void PushScene(int sceneid)
	{
		CCScene ccscene = NewScene(sceneid);
		CCDirector.sharedDirector().pushScene(ccscene);

		SoundBgmPlay(sceneid);
	}

	public void CacheClear()
	{
	}

	public void onPause()
	{
		if (m_Scene != null && m_iSceneState == 2)
		{
			Sound.PauseBgm();				//BGM 일시정지

			m_PopupManager.Pause();			//팝업 일시정지
			m_ActionManager.Pause();		//정지
			m_EffectManager.Pause();		//이펙트 일시정지
			m_Scene.onPause();				//씬 이벤트 처리
		}
	}

	public void onPausePopup()
	{
		if (m_Scene != null && m_iSceneState == 2)
		{
			m_Scene.onPausePopup();
		}
	}

	public void onResume()
	{
		if (m_Scene != null && m_iSceneState == 2)
		{
			Sound.ResumeBgm();			//BGM 재개

			m_PopupManager.Resume();		//팝업 재개
			m_ActionManager.Resume();		//재개
			m_EffectManager.Resume();		//이펙트 재개
			m_Scene.onResume();				//씬 이벤트 처리
		}
	}

	public void onResumePopup()
	{
		if (m_Scene != null && m_iSceneState == 2)
		{
			m_Scene.onResumePopup();
		}
	}

	public void onKeyBack()
	{
		//BACK키 이벤트가 막혀 있으면 처리하지 않음
		if (!m_bKeyDownEnable)
		{
			return;
		}

		if (m_Scene != null && m_iSceneState == 2)
		{
			// A blocked back key has already returned, even with a popup open; otherwise an open
			// popup takes the key before the scene.
			if (m_PopupManager.IsPopup())
			{
				//팝업 이벤트 처리
				m_PopupManager.KeyBack();
			}
			else
			{
				//내부 이벤트 처리
				m_Scene.onKeyBack();
			}
		}
	}

	public void onTouchEvent(MotionEvent event)
	{
		if (m_Scene != null && m_iSceneState == 2)
		{
			int action = event.getAction();
			CGPoint p = CGPoint.ccp(event.getX(), event.getY());
			// convertToGL turns the Android view point into cocos2d GL coordinates, whose origin
			// is bottom-left.
			p = CCDirector.sharedDirector().convertToGL(p);

			// An open popup takes every touch; m_bTouchEnable blocks only touches to the scene.
			// Actions other than down, up and move are ignored.
			if (m_PopupManager.IsPopup())
			{
				//팝업 이벤트 처리
				if (action == MotionEvent.ACTION_DOWN)
				{
					m_PopupManager.TouchDownCheck(p.x, p.y);
				}
				else if (action == MotionEvent.ACTION_UP)
				{
					m_PopupManager.TouchUpCheck(p.x, p.y);
				}
				else if (action == MotionEvent.ACTION_MOVE)
				{
					m_PopupManager.TouchMoveCheck(p.x, p.y);
				}
			}
			else
			{
				if (m_bTouchEnable)
				{
					//씬 이벤트 처리
					if (action == MotionEvent.ACTION_DOWN)
					{
						m_Scene.onTouchDown(p.x, p.y);
					}
					else if (action == MotionEvent.ACTION_UP)
					{
						m_Scene.onTouchUp(p.x, p.y);
					}
					else if (action == MotionEvent.ACTION_MOVE)
					{
						m_Scene.onTouchMove(p.x, p.y);
					}
				}
			}
		}
	}
}

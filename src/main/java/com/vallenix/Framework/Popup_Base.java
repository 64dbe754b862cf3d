/*
 * A cocos2d layer that serves as the base for modal popups with optional Yes and No button
 * sprites. The constructors schedule per-frame updates and may add a translucent black backdrop,
 * and update and draw forward to the empty onUpdate and onDraw hooks that subclasses override. A
 * press runs through onTouchDown, which records and shrinks the hit sprite, then onTouchUp, which
 * restores it and picks Yes or No only if the release lands on that same sprite. Choosing a button
 * or pressing back runs the exit action if one is set; otherwise onClose hands the result to
 * Popup.Close.
 */
package com.vallenix.Framework;

import com.vallenix.AceLib_Framework.R;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import java.lang.reflect.Method;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4B;

public class Popup_Base extends CCLayer
{	
	protected PopupListener		m_Listener			= null;
	protected Listener			m_EnterActionListener	= null;
	protected Listener			m_ExitActionListener	= null;
	protected boolean 			m_bClose			;
	/**
	 * Result passed to Popup.Close; in this class only a release on the Yes sprite changes it, so
	 * back and No report this default.
	 */
	protected int				m_iButton			= Popup.BUTTON_NO;
	protected int				DLG_X				;
	protected int				DLG_Y				;
	protected CCSprite			m_spriteYes			;
	protected CCSprite			m_spriteNo			;
	/**
	 * The sprite currently shown pressed; its scale and position before the press are kept in the
	 * three fields below so ButtonUpEffect can restore them.
	 */
	protected CCNode			m_pressNode			;
	protected float				m_pressScale		;
	protected float				m_pressX			;
	protected float				m_pressY			;
	/**
	 * Sprite hit on touch down; TouchUpCheck accepts a release only on this same node.
	 */
	protected CCNode 			m_touchNode			;
	
	public Popup_Base( int xStart, int yStart, PopupListener listener )
	{
		DLG_X = xStart;
		DLG_Y = yStart;
		m_Listener = listener;
		
		// Makes cocos2d call update(dt) every frame, which forwards to onUpdate.
		scheduleUpdate();
		
		if( AceHelper.POPUP_BACKTRANSCOLOR )
		{
			// Added before any subclass children, so the full-screen tint is drawn beneath the
			// popup's content.
			CCColorLayer color_layer = CCColorLayer.node( ccColor4B.ccc4( 0, 0, 0, AceHelper.BACKTRANSCOLOR_ALPHA ) );
			addChild( color_layer );		
		}
	}
	
	public Popup_Base( PopupListener listener )
	{
		m_Listener = listener;
		
		scheduleUpdate();
		
		if( AceHelper.POPUP_BACKTRANSCOLOR )
		{
			CCColorLayer color_layer = CCColorLayer.node( ccColor4B.ccc4( 0, 0, 0, AceHelper.BACKTRANSCOLOR_ALPHA ) );
			addChild( color_layer );		
		}
	}	
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		if( m_EnterActionListener != null )
		{
			m_EnterActionListener.onComplete();
		}
	}
	
	@Override
	public void onExit()
	{
		// Clears the listener references before the layer is detached.
		onDestroy();
		super.onExit();
	}
	
	public void update( float dt )
	{
		onUpdate( dt );
	}
	
	@Override
	public void draw( GL10 gl )
	{
		super.draw( gl );		
		
		onDraw( gl );
	}
	
	/* event method */
	public void onDestroy()
	{
		m_Listener = null;
		m_EnterActionListener = null;
		m_ExitActionListener = null;
	}
	
	public void onPause()
	{		
	}
	
	public void onResume()
	{		
	}
	
	public void onUpdate( float dt )
	{
	}
	
	public void onDraw( GL10 gl )
	{
	}
	
	public void onKeyBack()
	{
		// Back behaves like No: the exit action if one is set, otherwise an immediate close.
		if( m_ExitActionListener != null )
		{
			m_ExitActionListener.onComplete();
		}
		else
		{
			onClose();
		}
	}
	
	public void onTouchDown( float x, float y )
	{
		m_touchNode = null;
		m_pressNode = null;
		m_pressScale = 1.0f;
		// Yes is checked first, so where the two sprites overlap the press goes to Yes.
		if( m_spriteYes != null && TouchDownCheck( m_spriteYes, x, y ) )
		{
			ButtonDownEffect( m_spriteYes, true );
		}
		else if( m_spriteNo != null && TouchDownCheck( m_spriteNo, x, y ) )
		{
			ButtonDownEffect( m_spriteNo, true );
		}
	}
	
	public void onTouchMove( float x, float y )
	{
	}

	public void onTouchUp( float x, float y )
	{
		// The pressed sprite is restored before deciding, whether or not the release lands on a
		// button.
		if( m_pressNode != null )
		{
			ButtonUpEffect();
		}
		
		if( m_spriteYes != null && TouchUpCheck( m_spriteYes, x, y ) )
		{			
			m_iButton = Popup.BUTTON_YES;
			
			// When an exit action is set, onClose is not called here, so closing is left to that
			// action.
			if( m_ExitActionListener != null )
			{
				m_ExitActionListener.onComplete();
			}
			else
			{
				onClose();
			}
		}
		else if( m_spriteNo != null && TouchUpCheck( m_spriteNo, x, y ) )
		{
			if( m_ExitActionListener != null )
			{
				m_ExitActionListener.onComplete();
			}
			else
			{
				onClose();
			}
		}
	}
	
	/* default method */
	public void onClose()
	{
		// Set before Popup.Close runs, so IsClose already reports true during that call.
		m_bClose = true;
		Popup.Close( this, m_iButton, m_Listener );
	}
	
	public boolean IsClose()
	{
		return m_bClose;
	}
	
	public void ButtonDownEffect( CCNode node, boolean sound )
	{
		if( node != null )
		{		
			m_pressNode = node;
			m_pressScale = node.getScale();
			m_pressX = node.getPosition().x;
			m_pressY = node.getPosition().y;
			
			// Example: a 200 by 100 sprite at (300, 400) with scale 1.0 becomes scale 0.9 at (310,
			// 395); the box is read before the scale changes.
			float scale = m_pressScale - 0.1f;
			float x = m_pressX + ( node.getBoundingBox().size.getWidth() * 0.05f );
			float y = m_pressY - ( node.getBoundingBox().size.getHeight() * 0.05f );
			node.setPosition( x, y );
			node.setScale( scale );
			
			// -1 means no custom button sound is set, so the library's menu_select plays instead.
			// Nothing plays when sound is false.
			if( sound && AceHelper.m_iButtonSoundResID != -1 )
			{
				Sound.PlayEffect( AceHelper.m_iButtonSoundResID );
			}
			else if( sound )
			{
				Sound.PlayEffect( R.raw.menu_select );	
			}
		}
	}
	
	public void ButtonDownEffect( CCNode node, int resid )
	{
		if( node != null )
		{		
			m_pressNode = node;
			m_pressScale = node.getScale();
			m_pressX = node.getPosition().x;
			m_pressY = node.getPosition().y;
			
			float scale = m_pressScale - 0.1f;
			float x = m_pressX + ( node.getBoundingBox().size.getWidth() * 0.05f );
			float y = m_pressY - ( node.getBoundingBox().size.getHeight() * 0.05f );
			node.setPosition( x, y );
			node.setScale( scale );
			
			// Plays resid with no -1 check, unlike the boolean overload.
			Sound.PlayEffect( resid );
		}
	}
	
	public void ButtonUpEffect()
	{
		if( m_pressNode != null )
		{
			m_pressNode.setPosition( m_pressX, m_pressY );
			m_pressNode.setScale( m_pressScale );
		}
	}
	
	public boolean TouchDownCheck( CCNode node, float x, float y )
	{
		// Touch coordinates are converted into the parent's space because the bounding box is
		// expressed there.
		CGPoint touch_point = Cocos2dManager.ConvertNodeSpace( node.getParent(), x, y );
	
		if( node.getBoundingBox().contains( touch_point.x, touch_point.y ) )
		{
			m_touchNode = node;
			return true;
		}
		
		return false;
	}
	
	public boolean TouchUpCheck( CCNode node, float x, float y )
	{
		CGPoint touch_point = Cocos2dManager.ConvertNodeSpace( node.getParent(), x, y );
		
		if( m_touchNode != null && m_touchNode.equals( node ) && node.getBoundingBox().contains( touch_point.x, touch_point.y ) )
		{
			return true;
		}
		
		return false;
	}
	
	public void SetAutoClose( float time )
	{
		CCDelayTime		   time_delay = CCDelayTime.action( time );
		// onClose is looked up by name, so renaming it stops the auto close.
		CCCallFunc			call_func = CCCallFunc.action( this, "onClose" );
		
		CCSequence simple_action_seq = CCSequence.actions( time_delay, call_func );
		
		this.runAction( simple_action_seq );
	}
	
	/**
	 * Stores a callback that calls the named public no-argument method on target when onEnter
	 * runs.
	 */
	public void SetEnterAction( final Object target, final String selector )
	{
		m_EnterActionListener = new Listener()
		{
				@Override
				public void onComplete()
				{
					FuncExecute( target, selector );
				}
		};
	}
	
	public void SetExitAction( final Object target, final String selector )
	{
		m_ExitActionListener = new Listener()
		{
				@Override
				public void onComplete()
				{
					FuncExecute( target, selector );
				}
		};
	}
	
	public void FuncExecute( Object target, String selector )
	{
		try 
		{
			Class<?> cls = target.getClass();
			// getMethod finds only public methods, inherited ones included; a missing method or an
			// exception inside it is printed and swallowed.
			Method func = cls.getMethod( selector );
			func.invoke( target );
		} 
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}

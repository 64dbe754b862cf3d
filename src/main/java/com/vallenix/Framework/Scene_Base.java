/*
 * A cocos2d layer used as the base for game scenes, supplying empty lifecycle hooks and shared
 * button-press helpers. Every raw touch event is handed to the scene manager before CCLayer's own
 * handling. update and draw forward to onUpdate and onDraw, and onExit runs onDestroy before
 * detaching. Subclasses press a node with TouchDownCheck and ButtonDownEffect in onTouchDown, and
 * the base onTouchUp restores it, so overrides need to call the base versions for press state to
 * be reset and restored.
 */
package com.vallenix.Framework;

import android.view.MotionEvent;

import com.vallenix.AceLib_Framework.R;
import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class Scene_Base extends CCLayer
{
	protected CCNode m_touchNode;
	protected CCNode m_pressNode;
	protected float m_pressScale;
	protected float m_pressX;
	protected float m_pressY; 
	
	
	public Scene_Base()
	{
	}
	
	@Override
	public void onEnter()
	{
		super.onEnter();
	}
	
	@Override
	public void onExit()
	{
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
	
	@Override
	public boolean ccTouchesBegan( MotionEvent event )
	{
		// Each touch phase goes to the scene manager first, then to CCLayer's default handling,
		// whose result is returned.
		AceHelper.m_SceneManager.onTouchEvent( event );
		
		return super.ccTouchesBegan( event );
	}
	
	@Override
	public boolean ccTouchesMoved( MotionEvent event )
	{
		AceHelper.m_SceneManager.onTouchEvent( event );
		
		return super.ccTouchesMoved( event );
	}
	
	@Override
	public boolean ccTouchesEnded( MotionEvent event )
	{
		AceHelper.m_SceneManager.onTouchEvent( event );
		
		return super.ccTouchesEnded( event );
	}	
	
	/* event method */
	public void onInit()
	{
	}
	
	public void onDestroy()
	{
	}
	
	public void onPause()
	{		
	}
	
	public void onPausePopup()
	{		
	}
	
	public void onResume()
	{		
	}
	
	public void onResumePopup()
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
	}
	
	public void onTouchDown( float x, float y )
	{
		// Clears the previous press so a stale node is neither restored nor matched by
		// TouchUpCheck.
		m_touchNode = null;
		m_pressNode = null;
		m_pressScale = 1.0f;
	}
	
	public void onTouchMove( float x, float y )
	{
	}
	
	public void onTouchUp( float x, float y )
	{
		if( m_pressNode != null )
		{
			ButtonUpEffect();
		}
	}
	
	public void ButtonDownEffect( CCNode node, boolean nocenter )
	{
		if( node != null )
		{		
			m_pressNode = node;
			m_pressScale = node.getScale();
			m_pressX = node.getPosition().x;
			m_pressY = node.getPosition().y;
			
			// When nocenter is false only the scale shrinks, so the node shrinks about its anchor
			// without moving; when true it also shifts by 5% of its size, as in the other
			// overload.
			if( nocenter )
			{
				float x = m_pressX + ( node.getBoundingBox().size.getWidth() * 0.05f );
				float y = m_pressY - ( node.getBoundingBox().size.getHeight() * 0.05f );
				node.setPosition( x, y );
			}
			
			float scale = m_pressScale - 0.1f;
			node.setScale( scale );
			
			// -1 means no custom button sound; this overload plays one of the two sounds whenever
			// node is not null.
			if( AceHelper.m_iButtonSoundResID != -1 )
			{
				Sound.PlayEffect( AceHelper.m_iButtonSoundResID );
			}
			else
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
			
			// Here -1 means silence.
			if( resid != -1 )
			{
				Sound.PlayEffect( resid );
			}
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
		
		// Both the node matched at touch down and the current point must agree, so dragging off a
		// button and releasing does not activate it.
		if( m_touchNode != null && m_touchNode.equals( node ) && node.getBoundingBox().contains( touch_point.x, touch_point.y ) )
		{
			return true;
		}
		
		return false;
	}
}

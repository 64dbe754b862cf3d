/*
 * Base full-screen node that subclasses extend through the onDraw, onPause, onResume and onStart
 * hooks. draw renders the node and then calls onDraw. onEnd clears the started flag and passes
 * itself and its listener to Effect.End before onDestroy drops the listener.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCNode;

public class Effect_Base extends CCNode {
	protected Listener m_Listener=null;
	protected float m_x, m_y;
	protected boolean m_bStart;
	
	public Effect_Base(){
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
	}
	
	public void draw(GL10 gl) {
        super.draw(gl);
        onDraw(gl);
		
    }
	
	public void onDestroy() {
		m_Listener = null;
	}
	public void onPause() {		
	}
	public void onResume() {		
	}	
	public void onDraw(GL10 gl) {		
	}
	public void onStart() {
		m_bStart=true;
	}
	public void onEnd() {		
		m_bStart=false;
		Effect.End(this, m_Listener);
		onDestroy();
	}
	public boolean isStart(){
		return m_bStart;
	}

}

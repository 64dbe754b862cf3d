/*
 * Builds a cocos2d node from a plist. Its "screen" dictionary gives origin and size, and its
 * "frames" dictionary describes each sprite by key with path, relative, x, y, visible, scale and
 * an optional load flag. loadScreenRun creates the frames flagged for loading right away.
 * loadScreen only keeps framesDict so that loadSprite can create frames by key later. Created and
 * added nodes are registered by key in m_spriteFrames for getSprite and getNode.
 */
package com.vallenix.Framework;

import com.vallenix.Manager.Cocos2dManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.utils.PlistParser;

public class CCScreenPlist extends CCNode {
	LinkedHashMap<String, CCNode> m_spriteFrames = new LinkedHashMap<String, CCNode>();
	/**
	 * Frame dictionaries kept so that load can build sprites after the screen exists.
	 */
	LinkedHashMap<String, Object> framesDict;

    /**
     * Origin and size from the "screen" dictionary; the origin is added to frames marked relative.
     */
    public float x, y, w, h;
	
	@SuppressWarnings("unchecked")
	public static CCScreenPlist loadScreenRun(CCNode parent, String plistfilename) {
		CCScreenPlist screen = new CCScreenPlist();

		LinkedHashMap<String, Object> plist = PlistParser.parse(plistfilename);
		// "screen" must hold x, y, width and height, and a missing entry throws when it is
		// unboxed.
		LinkedHashMap<String, Object> screenDict = (LinkedHashMap<String, Object>)plist.get("screen");
		screen.framesDict	  	 = (LinkedHashMap<String, Object>)plist.get("frames");		
	    screen.x = ((Number)screenDict.get("x")).floatValue();
		screen.y = ((Number)screenDict.get("y")).floatValue();
	    screen.w = ((Number)screenDict.get("width")).floatValue();
		screen.h = ((Number)screenDict.get("height")).floatValue();
		screen.setContentSize(screen.w, screen.h);

	    
	    for (Map.Entry<String, Object> mapEntry : screen.framesDict.entrySet()) {
	        LinkedHashMap<String, Object> frameDict = (LinkedHashMap<String, Object>)mapEntry.getValue();
	    	String path = (String)frameDict.get("path");
	    	int rel = ((Number) frameDict.get("relative")).intValue();
	    	float x = ((Number) frameDict.get("x")).floatValue();
	    	float y = ((Number) frameDict.get("y")).floatValue();
	    	int v = ((Number) frameDict.get("visible")).intValue();
	    	float s = ((Number) frameDict.get("scale")).floatValue();
	    	int load = 1;
	    	// A missing or non-numeric "load" entry throws inside the try and leaves load at 1, so
	    	// frames load by default.
	    	try {load = ((Number) frameDict.get("load")).intValue();} catch (Exception e) {};
	    	// With the screen origin at (100, 50), a relative frame at (10, 20) lands at (110,
	    	// 70). Any rel other than 1 uses the frame coordinates as they are.
	    	if(rel==1){x+=screen.x;y+=screen.y;}
	    	
	    	// Frames whose load is not 1 are skipped here but can still be created later through
	    	// loadSprite.
	    	if(load==1){
	    		CCSprite sprite = CCSprite.sprite(path);
	    		sprite.setScale(s);
	    		if(v==0)
	    			sprite.setVisible(false);

	    		screen.m_spriteFrames.put(mapEntry.getKey(), sprite);
	    		Cocos2dManager.AddChild(screen, sprite, x, y);
	    	}
	    }
	    screen = (CCScreenPlist) Cocos2dManager.AddChild(parent, screen);
		return screen;
	}
	
	@SuppressWarnings("unchecked")
	public static CCScreenPlist loadScreen(CCNode parent, String plistfilename) {
		CCScreenPlist screen = new CCScreenPlist();

		LinkedHashMap<String, Object> plist = PlistParser.parse(plistfilename);
		LinkedHashMap<String, Object> screenDict = (LinkedHashMap<String, Object>)plist.get("screen");
		screen.framesDict	  	 = (LinkedHashMap<String, Object>)plist.get("frames");
        
	    screen.x = ((Number)screenDict.get("x")).floatValue();
		screen.y = ((Number)screenDict.get("y")).floatValue();
	    screen.w = ((Number)screenDict.get("width")).floatValue();
		screen.h = ((Number)screenDict.get("height")).floatValue();
		screen.setContentSize(screen.w, screen.h);

	    
	    screen = (CCScreenPlist) Cocos2dManager.AddChild(parent, screen);
		return screen;
	}
	
	
	public CCSprite getSprite(String index) {
		return (CCSprite)m_spriteFrames.get(index);
	}
	
	public CCNode getNode(String index) {
		return m_spriteFrames.get(index);
	}
	
	@SuppressWarnings("unchecked")
	private CCSprite load(CCNode parent, String key){
		    LinkedHashMap<String, Object> frameDict = (LinkedHashMap<String, Object>)framesDict.get(key);
	    	String path = (String)frameDict.get("path");
	    	int rel = ((Number) frameDict.get("relative")).intValue();
	    	float x = ((Number) frameDict.get("x")).floatValue();
	    	float y = ((Number) frameDict.get("y")).floatValue();
	    	int v = ((Number) frameDict.get("visible")).intValue();
	    	float s = ((Number) frameDict.get("scale")).floatValue();
	    	if(rel==1){x+=this.x;y+=this.y;}

    		CCSprite sprite = CCSprite.sprite(path);
    		sprite.setScale(s);
    		if(v==0)
    			sprite.setVisible(false);
		
			Cocos2dManager.AddChild(parent, sprite, x, y);
			return sprite;
	}
	
	public CCSprite loadSprite(String index) {
		CCSprite sprite = load(this, index);
		m_spriteFrames.put(index, sprite);
		return sprite;
	}
	
	public CCSprite loadSprite(String index, float _x, float _y) {
		CCSprite sprite = load(this, index);
		Cocos2dManager.SetPosition(this, sprite, _x, _y);
		m_spriteFrames.put(index, sprite);
		return sprite;
	}
	
	/**
	 * Attaches to another node without registering in m_spriteFrames.
	 */
	public CCSprite loadSprite(CCNode parent, String index) {
		return load(parent, index);
	}
	
	public CCSprite loadSprite(CCNode parent, String index, float _x, float _y) {
		CCSprite sprite = load(parent, index);
		Cocos2dManager.SetPosition(parent, sprite, _x, _y);
		return sprite;
	}
	
	public CCNode addNode(String index, CCNode node) {
		return addNode(index, node, 0, 0);
	}
	
	public CCSpriteNum addNode(String index, CCSpriteNum node) {
		return addNode(index, node, 0, 0);
	}
	
	
	public CCNode addNode(String index, CCNode node, float _x, float _y) {
		Cocos2dManager.AddChild(this, node, _x, _y);
		m_spriteFrames.put(index, node);
		return node;
	}
	
	public CCSpriteNum addNode(String index, CCSpriteNum node, float _x, float _y) {
		Cocos2dManager.AddChild(this, node, _x, _y);
		m_spriteFrames.put(index, node);
		return node;
	}

}

/*
 * Builds a full-screen cocos2d node from an XML layout whose Sprite elements give each item's
 * name, texture, position, rotation, scale, visibility and color. loadScreenRun creates every
 * qualifying sprite at once. loadScreen only keeps the parsed Sprite list, so that loadSprite can
 * create single sprites by name later. Both read the file through XMLFileRead and attach the
 * screen to parent only when reading succeeded. Loaded and added nodes are registered by name in
 * m_spriteFrames, which getSprite, getNode and addNode share.
 */
package com.vallenix.Framework;

import com.vallenix.Assist.AceHelper;
import com.vallenix.Manager.Cocos2dManager;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.utils.ContentHelper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CCScreen extends CCNode {
	/**
	 * A later put with the same key replaces the lookup entry, while the earlier node stays a
	 * child of the screen.
	 */
	LinkedHashMap<String, CCNode> m_spriteFrames = new LinkedHashMap<String, CCNode>();
	/**
	 * Sprite elements of the parsed layout, scanned by load; null until a file was read.
	 */
	NodeList nodelist;
	
	public static CCScreen loadScreenRun(CCNode parent, String filename) {
		
		CCScreen screen = new CCScreen();

		screen.setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
		// null when the file could not be read, and the screen is then returned empty and
		// unattached.
		String xml = XMLFileRead(filename);
		if (xml != null) {
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(xml); // getting DOM element
			
			// create contents
			screen.nodelist = doc.getElementsByTagName("Sprite");

			for (int i = 0; i < screen.nodelist.getLength(); i++) {
				Element e = (Element) screen.nodelist.item(i);
				// item name
				String[] ns = e.getAttributeNode("Name").getValue().split("/");
				String name, namefolder;
				if(ns.length==2){
					name = ns[1];
				}else{
					name = ns[0];
				}
				if(ns.length==2){
					namefolder = ns[0];
				}else{
					namefolder = "";
				}
				
				String file = e.getAttributeNode("TexName").getValue();
				String visible = e.getAttributeNode("Visible").getValue();
				
				float x = Float.parseFloat(e.getAttributeNode("PosX").getValue());
				float y = Float.parseFloat(e.getAttributeNode("PosY").getValue());
				float rotation = Float.parseFloat(e.getAttributeNode("Rotation").getValue());
				float scalex = Float.parseFloat(e.getAttributeNode("ScaleX").getValue());
				float scaley = Float.parseFloat(e.getAttributeNode("ScaleY").getValue());
				// Elements with Color zero or below produce no sprite at all.
				long color = Long.parseLong(e.getAttributeNode("Color").getValue());
				
				if(color>0){
					CCSprite node = CCSprite.sprite((ns.length==2)?( namefolder+"/"+file):file);
					node.setScaleX(scalex);
					node.setScaleY(scaley);
					node.setRotation(rotation);
					if(visible.equalsIgnoreCase("false"))
						node.setVisible(false);
					
					screen.m_spriteFrames.put(name, node);
					Cocos2dManager.AddChild(screen, node, x, y);
				}
			}			
			// Whatever Cocos2dManager.AddChild returns is cast back to CCScreen and becomes the
			// result.
			screen = (CCScreen) Cocos2dManager.AddChild(parent, screen);
		}
		
		return screen;
	}
	
	public static CCScreen loadScreen(CCNode parent, String filename) {
		
		CCScreen screen = new CCScreen();
		
		screen.setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
		String xml = XMLFileRead(filename);
		if (xml != null) {
			XMLParser parser = new XMLParser();
			Document doc = parser.getDomElement(xml); // getting DOM element
			// create contents
			screen.nodelist = doc.getElementsByTagName("Sprite");
			
			screen = (CCScreen) Cocos2dManager.AddChild(parent, screen);
		}
		
		return screen;
	}
	
	/**
	 * Gets the bytes through FileSecurity.Read and decodes them with the platform default charset.
	 * Any exception is printed and yields null.
	 */
	private static String XMLFileRead(String filename){
		String xml = null;
		InputStream fis;
		try {
			fis = ContentHelper.sharedHelper().openInputStream(filename);
            DataInputStream dis = new DataInputStream(fis);  
            byte[] buffer = FileSecurity.Read(dis);  
            fis.close();
            dis.close();
            xml = new String(buffer);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}
	
	/**
	 * Works only for keys holding a CCSprite. A non-sprite node from addNode throws
	 * ClassCastException, and an unknown key gives null.
	 */
	public CCSprite getSprite(String index) {
		return (CCSprite)m_spriteFrames.get(index);
	}
	
	public CCNode getNode(String index) {
		return m_spriteFrames.get(index);
	}
	
	/**
	 * Builds and attaches the first element whose name part equals index, without the Color check
	 * loadScreenRun applies. Returns null when nothing matches.
	 */
	private CCSprite load(CCNode parent, String index){
		CCSprite sprite=null;
		// nodelist stays null when loadScreen could not read its file; nothing then matches.
		for (int i = 0; nodelist != null && i < nodelist.getLength(); i++) {
			Element e = (Element) nodelist.item(i);
			// item name
			String[] ns = e.getAttributeNode("Name").getValue().split("/");
			String name, namefolder;
			if(ns.length==2){
				name = ns[1];
			}else{
				name = ns[0];
			}
			if(ns.length==2){
				namefolder = ns[0];
			}else{
				namefolder = "";
			}
			if(!index.equals(name)){
				continue;
			}

			String file = e.getAttributeNode("TexName").getValue();
			String visible = e.getAttributeNode("Visible").getValue();
			
			float x = Float.parseFloat(e.getAttributeNode("PosX").getValue());
			float y = Float.parseFloat(e.getAttributeNode("PosY").getValue());
			float rotation = Float.parseFloat(e.getAttributeNode("Rotation").getValue());
			float scalex = Float.parseFloat(e.getAttributeNode("ScaleX").getValue());
			float scaley = Float.parseFloat(e.getAttributeNode("ScaleY").getValue());
			
			String path = (ns.length==2)?( namefolder+"/"+file):file;
			sprite = CCSprite.sprite(path);
			sprite.setScaleX(scalex);
			sprite.setScaleY(scaley);
			sprite.setRotation(rotation);
			if(visible.equalsIgnoreCase("false"))
				sprite.setVisible(false);
			
			Cocos2dManager.AddChild(parent, sprite, x, y);
			break;
		}
		return sprite;
	}
	
	/**
	 * The result is stored under index even when it is null.
	 */
	public CCSprite loadSprite(String index) {
		CCSprite sprite = load(this, index);
		m_spriteFrames.put(index, sprite);
		return sprite;
	}
	
	/**
	 * load first places the sprite at its XML position, then it is moved to _x, _y.
	 */
	public CCSprite loadSprite(String index, float _x, float _y) {
		CCSprite sprite = load(this, index);
		Cocos2dManager.SetPosition(this, sprite, _x, _y);
		m_spriteFrames.put(index, sprite);
		return sprite;
	}
	
	/**
	 * Sprites loaded onto another parent are not registered, so getSprite cannot find them.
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

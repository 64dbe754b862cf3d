/*
 * Reads whole files into memory, passes them through an AES cipher built on each call, and writes
 * the result out. Encrypt and Decrypt work between two names in the app's private files folder.
 * The asset methods write to the external storage root and return that path. Errors propagate as
 * exceptions.
 */
package com.vallenix.Framework;

import android.content.Context;

import com.vallenix.Assist.U;
import com.vallenix.Manager.AppManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// 앱 files 폴더의 파일을 AES(고정 키)로 암호화/복호화한다.
public class FileSecurity
{
	static final byte[] KEY = "AceFrameworkKey1".getBytes();
	
	public static void Encrypt( String plainName, String secureName ) throws Exception
	{
		Context ctx = AppManager.GetMainContext();
		// Arguments run left to right, so the output file is opened and emptied before the plain
		// file is read; giving both the same name therefore encrypts an empty file.
		Write( ctx.openFileOutput( secureName, Context.MODE_PRIVATE ), Crypt( Cipher.ENCRYPT_MODE, Read( ctx.openFileInput( plainName ) ) ) );
	}
	
	// 암호화 파일이 없으면 FileNotFoundException 을 던진다.
	public static void Decrypt( String secureName, String plainName ) throws Exception
	{
		Context ctx = AppManager.GetMainContext();
		// Decryption finishes before the output is opened, so bad input throws without touching
		// the plain file.
		byte[] plain = Crypt( Cipher.DECRYPT_MODE, Read( ctx.openFileInput( secureName ) ) );
		Write( ctx.openFileOutput( plainName, Context.MODE_PRIVATE ), plain );
	}
	
	public static String DecryptFromAssetsFileToSDRoot( String asset ) throws Exception
	{
		return AssetToSDRoot( asset, true );
	}
	
	public static String CopyAssetsFileToSDRoot( String asset ) throws Exception
	{
		return AssetToSDRoot( asset, false );
	}
	
	// 에셋을 SD 카드 루트에 같은 이름으로 쓰고 그 경로를 돌려준다.
	static String AssetToSDRoot( String asset, boolean decrypt ) throws Exception
	{
		byte[] data = Read( AppManager.GetMainContext().getAssets().open( asset ) );
		// An asset at "data/a.bin" lands at the storage root as a.bin and replaces any file of
		// that name.
		String path = U.GetInstance().GetSDCardPath() + "/" + new File( asset ).getName();
		Write( new FileOutputStream( path ), decrypt ? Crypt( Cipher.DECRYPT_MODE, data ) : data );
		return path;
	}
	
	static byte[] Crypt( int mode, byte[] data ) throws Exception
	{
		Cipher cipher = Cipher.getInstance( "AES/ECB/PKCS5Padding" );
		cipher.init( mode, new SecretKeySpec( KEY, "AES" ) );
		return cipher.doFinal( data );
	}
	
	static byte[] Read( InputStream is ) throws Exception
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while( ( n = is.read( buf ) ) != -1 )
			bos.write( buf, 0, n );
		is.close();
		return bos.toByteArray();
	}
	
	static void Write( OutputStream os, byte[] data ) throws Exception
	{
		os.write( data );
		os.close();
	}
}

/*
 * Stores key-value pairs as text lines of the form _key=value followed by a newline in one
 * StringBuilder, and saves them as a single encrypted file. Reading goes Ready, then Read calls,
 * then EndReady; writing goes Ready or ReadyWrite, then Write calls, then CommitWrite, which saves
 * and discards the buffer. Every typed read and write goes through ReadString or WriteString,
 * which locate a value with FindIdx. The plain file is deleted after each successful load or save,
 * leaving only the encrypted copy.
 */
package com.vallenix.Framework;

import android.content.Context;

import com.vallenix.Manager.AppManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TextPref_UTF8 
{
	StringBuilder 		m_Buffer			;
	String				m_sFileName			;
	String				m_sFileNameSecurity	;
		
	
	public TextPref_UTF8( String szFileName )
	{
		m_sFileName = szFileName;		
		m_sFileNameSecurity = "._" + szFileName;		
	}
	
	public TextPref_UTF8( byte [] LoadedData )
	{
		m_Buffer = new StringBuilder( LoadedData.length );
		// Decodes with the platform default charset; no file names are set in this mode, and Ready
		// returns true at once because the buffer already exists.
		m_Buffer.append( new String( LoadedData ) );
	}
	
	public void Reset()
	{
		AppManager.GetMainActivity().getFileStreamPath( m_sFileName ).delete();
		AppManager.GetMainActivity().getFileStreamPath( m_sFileNameSecurity ).delete();
	}
	
	public boolean	Ready()
	{
		// An existing buffer is reused, so data loaded or written since the last EndReady or
		// CommitWrite is not reread.
		if( m_Buffer != null )
		{
			return true;
		}
		
		try
		{
			FileSecurity.Decrypt( m_sFileNameSecurity, m_sFileName );
			
			FileInputStream 		fis = AppManager.GetMainContext().openFileInput( m_sFileName );		
			DataInputStream			dis = new DataInputStream( fis );		
			
			m_Buffer = new StringBuilder();
			
			m_Buffer.append( dis.readUTF() );
			
			fis.close();
			dis.close();
			AppManager.GetMainActivity().getFileStreamPath( m_sFileName ).delete();
			
			return true;
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// On any failure, such as no saved file yet, the buffer starts as a single space, so
			// reads return their defaults and writes can still append.
			m_Buffer = new StringBuilder();
			m_Buffer.append( " " );
			return false;
		}
	}
	
	public void ReadyWrite()
	{
		m_Buffer = new StringBuilder();
		// The leading space matches the failed-load case; FindIdx accepts a key right after it.
		m_Buffer.append( " " );
	}
	
	public void CommitWrite()
	{
		try
		{
			FileOutputStream fos = AppManager.GetMainContext().openFileOutput( m_sFileName, Context.MODE_PRIVATE );			
			DataOutputStream dos = new DataOutputStream( fos );
			
			// writeUTF throws UTFDataFormatException when the encoded text exceeds 65535 bytes;
			// that is caught below and the encryption step is skipped.
			dos.writeUTF( m_Buffer.toString() );
			
			fos.close();
			dos.close();
			
			FileSecurity.Encrypt( m_sFileName, m_sFileNameSecurity );
			
			AppManager.GetMainActivity().getFileStreamPath( m_sFileName ).delete();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		
		// The buffer is dropped even on failure, so Ready or ReadyWrite must run before the next
		// access.
		m_Buffer = null;
	}
	
	public void		EndReady()
	{
		m_Buffer = null;
	}
	
	public int FindIdx( final String szKey )
	{
		// Returns the index just past "=". For example, key "hp" in "_hp=10\n" gives 4, which is
		// where "10" begins. A match counts only at the start of an entry, so "hp" is not found in
		// "_max_hp=10\n".
		String szFull = "_" + szKey + "="; 
		
		int iFind = m_Buffer.indexOf( szFull );
		// Accepts a match at index 0, after a newline, or at index 1 after the leading space; for
		// " _hp=10\n" the first find is 1 and is kept, giving 5.
		while( iFind > 0 && m_Buffer.charAt( iFind - 1 ) != '\n' && ( iFind != 1 || m_Buffer.charAt( 0 ) != ' ' ) )
			iFind = m_Buffer.indexOf( szFull, iFind + 1 );
		if( iFind != -1 )
			return iFind + szFull.length();
		
		return -1;
	}
	
	public void WriteString( String szName, String szValue )
	{		
		int iIdx = FindIdx( szName );
		if( iIdx == -1 )
		{
			m_Buffer.append( "_" );
			m_Buffer.append( szName );
			m_Buffer.append( "=" );
			m_Buffer.append( szValue );
			m_Buffer.append( "\n" );
		}
		else
		{
			int iEndIdx = m_Buffer.indexOf( "\n", iIdx );
			m_Buffer.delete( iIdx, iEndIdx );
			m_Buffer.insert( iIdx, szValue );
		}
	}
	
	public String ReadString( String szName, String szDefault )
	{	 
		String szRet = szDefault;
		
		int iIdx = FindIdx( szName );
		if( iIdx != -1 )
		{			
			int iEndIdx = m_Buffer.indexOf( "\n", iIdx );			
			szRet = m_Buffer.substring( iIdx, iEndIdx );
		}
		
		return szRet;
	}
	
	public void WriteInt( String szName, int iValue )
	{
		WriteString( szName, Integer.toString( iValue ) );
	}
	
	public int ReadInt( String szName, int iDefault )
	{
		// The "_none" sentinel marks a missing key, so a stored value of exactly "_none" also
		// reads as the default.
		String szRead = ReadString( szName, "_none" );
		
		if( szRead.equals( "_none" ) == false )
		{
			try
			{
				iDefault = Integer.parseInt( szRead );
			}
			catch( Exception e )
			{
				// keep the default on a malformed value
			}
		}
		
		return iDefault;
	}
	
	public void WriteFloat( String szName, float fValue )
	{
		WriteString( szName, Float.toString( fValue ) );
	}
	
	public float ReadFloat( String szName, float fDefault )
	{
		String szRead = ReadString( szName, "_none" );
		
		if( szRead.equals( "_none" ) == false )
		{
			try
			{
				fDefault = Float.parseFloat( szRead );
			}
			catch( Exception e )
			{
				// keep the default on a malformed value
			}
		}
		
		return fDefault;
	}
	
	public void WriteLong( String szName, long lValue )
	{
		WriteString( szName, Long.toString( lValue ) );
	}
	
	public long ReadLong( String szName, long lDefault )
	{
		String szRead = ReadString( szName, "_none" );
		
		if( szRead.equals( "_none" ) == false )
		{
			try
			{
				lDefault = Long.parseLong( szRead );
			}
			catch( Exception e )
			{
				// keep the default on a malformed value
			}
		}
		
		return lDefault;
	}
	
	public void WriteBoolean( String szName, boolean bValue )
	{
		WriteString( szName, bValue ? "1" : "0" );
	}
	
	public boolean ReadBoolean( String szName, boolean bDefault )
	{
		String szRead = ReadString( szName, "_none" );
		
		if( szRead.equals( "_none" ) == false )
		{
			try
			{
				// Any stored text other than "1", including "true", reads as false.
				bDefault = szRead.equals( "1" );				
			}
			catch( Exception e )
			{
				// keep the default on a malformed value
			}
		}
		
		return bDefault;
	}	
	
	public void		DeleteKey( String szName )
	{
		int iIdx = FindIdx( szName );
		
		if( iIdx != -1 )
		{
			// Example: for key "hp" in " _hp=10\n", iIdx is 5 and the newline is at 7, so
			// characters 1 through 7 are removed, leaving " ".
			int iEndIdx = m_Buffer.indexOf( "\n", iIdx );
			
			// remove "_name=value\n"; the key prefix is "_" + name + "="
			m_Buffer.delete( iIdx - ( szName.length() + 2 ), iEndIdx + 1 );
		}
	}
	
	public byte []	GetBytes()
	{
		// getBytes uses the platform default charset, the same one the byte-array constructor
		// decodes with.
		return	m_Buffer == null ? null : m_Buffer.toString().getBytes();
	}
	
	@Override
	public String	toString()
	{
		return	m_Buffer == null ? null : m_Buffer.toString();
	}
}

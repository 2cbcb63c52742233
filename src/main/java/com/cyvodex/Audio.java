package com.cyvodex;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Audio {
    
    SoundPool sop;
    MediaPlayer mp;
    AssetFileDescriptor afd;
	Context con;
	AssetManager am;
	
	public Audio(Context context){
	    this.con = context;
	    am = context.getAssets();
	}

	/**
	 * Each call builds a new pool of up to 5 streams, dropping the previous one; a missing asset
	 * is swallowed and an empty pool returned.
	 */
	public SoundPool Load(String name){
	    sop = new SoundPool (5, AudioManager.STREAM_MUSIC,0);
		try{
			AssetFileDescriptor descriptor = am.openFd(name);
			sop.load(descriptor, 0);
			descriptor.close();
    	}
    	catch(Exception e){}
    	return sop;
    }

	/**
	 * If openFd fails, afd keeps its earlier, closed value or stays null; the second try then
	 * swallows the failure and an unprepared player is returned.
	 */
	public MediaPlayer LoadM(String name){
		try{
			afd = am.openFd(name);
    	}
    	catch(Exception e){}
	    mp = new MediaPlayer();
    	try{
		mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
	    mp.prepare();
		}
		catch(Exception e){}
	    return mp;
	}


}

/*
 * Background music player built on Cocos2dxMusic that uses mCurrentPath as a busy flag:
 * playBackgroundMusic builds and starts a new player only while the flag is null, and the shared
 * completion listener or setCurrentPath resets it.
 */
package org.cocos2dx.lib;

import android.content.Context;

class XSound extends Cocos2dxMusic{

	private PlayCompletionListener listener = new PlayCompletionListener(this);
	
	public XSound(Context c){
		super(c);
	}

	public void setCurrentPath(String path){
		mCurrentPath = path;
	}
	
	@Override
	public void playBackgroundMusic(final String pPath, final boolean isLoop) {
		// Requests are ignored while a path is set; only completion, a failed start or setCurrentPath clears it,
		// and a looping player never reports completion.
		if (mCurrentPath == null) {
			if (this.mBackgroundMediaPlayer != null) {
				this.mBackgroundMediaPlayer.release();
			}
			
			this.mBackgroundMediaPlayer = this
					.createMediaplayer(pPath);
			if (this.mBackgroundMediaPlayer == null) {
				return;
			}
			
	        this.mBackgroundMediaPlayer.setOnCompletionListener(listener); 
			
			// stop() puts the player into the Stopped state, from which the prepare() below is
			// allowed.
			this.mBackgroundMediaPlayer.stop();
			this.mBackgroundMediaPlayer.setLooping(isLoop);
			mCurrentPath = pPath;
			
			try {
				mBackgroundMediaPlayer.prepare();
				mBackgroundMediaPlayer.seekTo(0);
				mBackgroundMediaPlayer.start();
				
				mPaused = false;
			} catch (final Exception e) {
				// Clearing the path lets the next request retry; mPaused keeps its previous value.
				mCurrentPath = null;
			}			
		}
	}
	
	@Override
	public void pauseBackgroundMusic() {
		// mPaused is left unchanged when no player exists or it is not playing.
		if(this.mBackgroundMediaPlayer != null && this.mBackgroundMediaPlayer.isPlaying()) {
			this.mBackgroundMediaPlayer.pause();
			this.mPaused = true;
		}
	}
}

/*
 * Clears the owning XSound's current path when playback finishes, so its next play request can
 * start a player.
 */
package org.cocos2dx.lib;

class PlayCompletionListener implements android.media.MediaPlayer.OnCompletionListener{
	private XSound sound = null;
	public PlayCompletionListener(XSound s){
		sound = s;
	}
	@Override 
    public void onCompletion(android.media.MediaPlayer mp) { 
		sound.mCurrentPath = null;
    } 
}

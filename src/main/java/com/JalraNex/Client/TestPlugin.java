/*
 * Plugin registered as Test by Client. Most methods forward to a same- or similarly-named method
 * on the inherited waffle_activity field and return its result where it has one. The calls cover
 * ads, page status, a network check, the Check and Open families, sharing, rating, a broadcast
 * timer start and coin purchases.
 */
package com.JalraNex.Client;

import com.kujirahand.jsWaffle.model.WafflePlugin;

public class TestPlugin extends WafflePlugin {

    /**
     * Returns a constant string and does not use waffle_activity.
     */
    public String getMessage() {
        return "My God";
    }
   
    public void executeJS(){

    }
    public void executeJS2(){
    	
    }
    /**
     * The ad methods take no arguments, so showing, opening, closing and interstitial handling are
     * left entirely to the activity.
     */
    public void ShowUnityAds(){
    	waffle_activity.ShowUnityAds();
    }
    /**
     * evt is passed through unchecked, so any int value, including a negative one, reaches the
     * activity.
     */
    public void SetPageStatus(int evt){
    	waffle_activity.SetPageStatus(evt);
    }
    public void OpenAdmob(){
    	waffle_activity.OpenAdmob();
    }
    public void CloseAdmob(){
    	waffle_activity.CloseAdmob();
    }
    public void displayInterstitial(){
    	waffle_activity.displayInterstitial();
    }
    /**
     * Each Check method returns the activity's boolean unchanged, with no caching, so every call
     * goes to the activity again.
     */
    public boolean CheckNetwork(){
    	return waffle_activity.CheckNetwork();
    }
    public boolean CheckProjectSaying(){
    	return waffle_activity.CheckProjectSaying();
    }
    public boolean CheckProjectPuzzleCube() {
    	return waffle_activity.CheckProjectPuzzleCube();
    }
    public boolean CheckProjectSudoku(){
    	
		return waffle_activity.CheckProjectSudoku();
    }
    public boolean CheckStarBlackjack(){
    	return waffle_activity.CheckStarBlackjack();
    }
    public boolean CheckProjectTwoPicture() {
    	
		return waffle_activity.CheckProjectTwoPicture();
    }
    public boolean CheckProjectMovies() {
    	
		return waffle_activity.CheckProjectMovies();
    }
    public boolean CheckProjectFlow() {
    	
		return waffle_activity.CheckProjectFlow();
    }  
    public boolean CheckProjectTwoPicture2() {
    	
		return waffle_activity.CheckProjectTwoPicture2();
    }
    public boolean CheckProjectSearching() {
    	
		return waffle_activity.CheckProjectSearching();
    }
    /**
     * Returns the activity's int unchanged, and its meaning is set by the activity.
     */
    public int IsNewVersionAvailable(){
    return waffle_activity.IsNewVersionAvailable();
    }
    public void onBroadcastTimerStart() {
    waffle_activity.onBroadcastTimerStart();	
    }
    /**
     * The exposed name GetRate differs from the activity method Rate that it calls.
     */
    public void GetRate() {
    waffle_activity.Rate();	
    }
    /**
     * The Open methods return nothing, so the caller gets no sign of whether opening worked.
     */
    public void OpenProjectSaying(){
        waffle_activity.OpenProjectSaying();
        }
    public void OpenProjectTwoPicture2(){
        waffle_activity.OpenProjectTwoPicture2();
        }
    public void OpenJalraNex() {

        waffle_activity.OpenJalraNex();
    }
    public void OpenStarBlackjack(){
    	waffle_activity.OpenStarBlackjack();
    }
    public void OpenProjectTwoPicture(){
    	waffle_activity.OpenProjectTwoPicture();
    	}
    public void ShareText() {
        
        waffle_activity.ShareText();
    }
    
    public void ShareTextToFB() {
        
        waffle_activity.ShareTextToFB();
    }
    public void SharePic() {
        
        waffle_activity.SharePic();
    }
    public void OpenProjectPuzzleCube() {
       
        waffle_activity.OpenProjectPuzzleCube();
    }
    public void OpenProjectSudoku() {
    	
        waffle_activity.OpenProjectSudoku();
    }
    public void OpenProjectMovies() {
    	
        waffle_activity.OpenProjectMovies();
    }
    public void OpenProjectFlow() {
    	
        waffle_activity.OpenProjectFlow();
    }
    public void OpenProjectSearching() {
    	
        waffle_activity.OpenProjectSearching();
    }
    public void OpenMoreGame()
    {
    	waffle_activity.OpenMoreGame();
    }
    
    /**
     * The number in each Buy name matches the BuyCoin method it calls, and no amount is passed as
     * an argument.
     */
    public void Buy300(){
  	  waffle_activity.BuyCoin300();
    }
    public void Buy945(){
    	  waffle_activity.BuyCoin945();
      }
    public void Buy1725(){
  	  waffle_activity.BuyCoin1725();
    }
    public void Buy3750(){
    	  waffle_activity.BuyCoin3750();
      }
    public void Buy12150(){
    	  waffle_activity.BuyCoin12150();
      }
    public void Buy40500(){
    	  waffle_activity.BuyCoin40500();
      }
}

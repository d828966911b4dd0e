/*
 * Keeps the match's shared turn state in static fields: the packed players array, per-seat target
 * and order tables, and the index of the player whose turn it is. setupPlayers fills the array
 * from the room's seats and must run before addBosses, which appends bosses after the last human
 * player using the playerTotal count left by setupPlayers. setNextPlayer hands the turn to an
 * index, resets per-turn flags on every entry and restarts the turn clock. Other methods snapshot
 * positions, move players, or draw markers for opponents that are off screen.
 */
package selnoVo;

import javax.microedition.lcdui.Graphics;

public final class PlayerRoster {
    public static int[] attackTargets,moveTargets,order;
    public static Player[] players;
    public static byte currentPlayer;
    public static int playerCount;
    private int playerTotal, activeCount;

    public static short[] posX,posY;

    public final void setupPlayers(short[] slots, short[] spawnX) {
        this.activeCount = 0;
        this.playerTotal = 0;
        for (int i = 0; i < this.players.length; i++) {
           this.players[i] = null;
        }
        // Seats with slot -1 are skipped, so players stays packed: the array index is activeCount,
        // and it goes to GameState.localIndex for the local user, while the seat number p goes to Player.
        // slots and the room's player list must cover all 8 seats.
        for (int p = 0; p < 8; p++) {
          if (slots[p] != -1) {
             unnamed.PlayerInfo info = (unnamed.PlayerInfo)Engine.room.players.elementAt(p);
             boolean isRemote = TerrainMidlet.user.id != info.id;
             // The sixth constructor argument depends on seat parity: even seats pass 2 and odd
             // seats pass 0, so seat 3 gets 0 and seat 4 gets 2.
             this.players[this.activeCount] = new Player(info.id, (byte) p, slots[p], spawnX[p], isRemote, p % 2 == 0 ? 2 : 0, info.appearance);
             this.players[this.activeCount].name = info.name;
             this.players[this.activeCount].level  = info.level;
             this.players[this.activeCount].health  = info.health;
             // maxHealth starts equal to the room's health value, so every player begins at full
             // health.
             this.players[this.activeCount].maxHealth  = info.health;

             if (!isRemote) {
                this.players[this.activeCount].loadout=Engine.room.loadout();
                GameState.localIndex = (byte) this.activeCount;
             }
             this.activeCount++;
            }
          }
        new StringBuffer("PLAYER COUNT= ").append(this.activeCount).toString();
        this.playerTotal = this.activeCount;
        // All 8 target slots start at -1 (no target), and order starts as the identity sequence
        // 0..7.
        for (int j = 0; j < 8; j++) {
          this.attackTargets[j] = -1;
          this.moveTargets[j] = -1;
          this.order[j] = j;
        }
        new StringBuffer("HAHAHAH ").append(this.players[1] != null && this.players[1].active).toString();
       }
    
    public final void addBosses(short[] slots, short[] spawnX) {
        new StringBuffer("BOSS NUMBER SEND= ").append(slots.length).toString();
        new StringBuffer("ALL COUNT = ").append(this.playerTotal).toString();
        // Each boss goes to index i + playerTotal, and that entry is cleared first, so a boss slot
        // of -1 leaves a null entry there.
        for (int i = 0; i < slots.length; i++) {
         this.players[i + this.playerTotal] = null;
         if (slots[i] != -1) {
           unnamed.PlayerInfo info = (unnamed.PlayerInfo)Engine.room.bosses.elementAt(i);
           boolean isRemote = TerrainMidlet.user.id != info.id;
           // Every boss passes 1 as its seat and 2 as the sixth argument, unlike players, which
           // pass their own seat and parity.
           this.players[i + this.playerTotal] = new Boss(info.id, (byte) 1, slots[i], spawnX[i], isRemote, 2, info.appearance);
           this.players[i + this.playerTotal].name = info.name;
           this.players[i + this.playerTotal].health  = info.health;
           this.players[i + this.playerTotal].maxHealth  = info.health;
           this.players[i + this.playerTotal].side = false;
        }
      }
        // playerTotal grows by the room's boss list size, and the list is then emptied, so the
        // bosses are used up by this call.
        this.playerTotal += Engine.room.bosses.size();
        Engine.room.bosses.removeAllElements();
   }
    
    public static void savePositions(){
    	// posX and posY must be at least as long as players; a null entry is stored as -1, -1.
    	for (int p = 0; p < players.length; p++) {
			if(players[p]!=null){
				posX[p]=(short)players[p].xPos;  
				posY[p]=(short)players[p].yPos;  		
			}else{
				posX[p]=-1;
				posY[p]=-1;  
			}	
		}
    }
    
    // Marks opponents outside the visible area at the clamped screen edge
    public static void drawOffscreenMarkers(Graphics g){
  	  
  	  for (int i = 0; i < players.length; i++) {
  	  // Players in state 5 get no marker; setNextPlayer likewise leaves their moving flag alone.
  	  if(players[i]!=null && players[i].state!=5){
  	   
  	   if( i!=currentPlayer && players[currentPlayer].side!= players[i].side
  				&&  players[i].hidden==false){
  			
  	   int x=players[i].xPos;
  	   // The marker sits 12 pixels above the player's yPos.
  	   int y=players[i].yPos-12;  
  	   boolean offscreen=true;
  			
  		   // x is clamped to [Camera.x+5, Camera.x+width-10] and y to [Camera.y+20,
  		   // Camera.y+height-30], and offscreen stays true only when the player lies outside that band.
  		   // For example, with width 240 and the camera at 0, a player at x=300 is marked at
  		   // x=230.
  		   if(x<Camera.x+5){
  		   x=Camera.x+5;
  		   }else{
  		   if(x>Camera.x+Screen.width-10){
  		   x=Camera.x+Screen.width-10;
  		   }else if(y>Camera.y+(18+2) && y<Camera.y+Screen.height-30){
  		   offscreen=false;
  		   }
  			
  		   }
  			
  		   if(y<Camera.y+(18+2)){
  		   y=Camera.y+(18+2);
  		   }else{
  		   if(y>Camera.y+Screen.height-30){
  		   y=Camera.y+Screen.height-30;
  		   }else if(x>Camera.x+5 && x<Camera.x+Screen.width-10){
  		   offscreen=false;
  		   }
  			
  		   }
  		   if(offscreen){
  		   g.setColor(0xFF0000);  
  		   g.fillRect(x,y,2,2);  
  			// The outline blinks: it is drawn only when frameCount % 10 is 6 to 9, which is 4 of
  			// every 10 frames.
  			if((Engine.frameCount%10)>5){
  		    g.drawRect(x-2,y-2,5,5);  
  			}
  			
  		   }
  	   }
  	  }
  	  
      }
      
        
    }

	public static boolean isLocalTurn() {
	  // Compares indexes into players, not player ids, because localIndex is the packed index set
	  // in setupPlayers.
	  return currentPlayer == GameState.localIndex;
    }

	public static void setNextPlayer(byte next) {
      new StringBuffer("SET NEXT PLAYER ").append(next).toString();
      if( GameState.message!=""){
    	  return;
      }
      
      players[next].active=true;
      
      // A player in state 8 keeps that state; any other player goes back to state 0 and idles.
      if(players[next].state!=8){
      players[next].state=0;
      players[next].startIdle();  
      }
      
      players[next].steps=0;
      players[next].targetIndex = -1;
      if (players[next].skipping) {
    	  players[next].skipping=false;
      }
      players[next].ready = true;

	  // Every non-null player has its selection cleared and, unless in state 5, stops moving.
	  for (int p = 0; p < players.length; p++) {
        if (players[p] != null) {
           players[p].selected = false;
           if (players[p].state !=5) {
        	   players[p].moving = false;
             }
           
           Hud.scroll=0;  
           
           // The local player's beginTurn runs on every turn change, but its position is sent only
           // once, because positionSent is set and never cleared here.
           if(p==GameState.localIndex) {
             players[p].beginTurn();
        	 if (!players[p].positionSent) {
        		unnamed.Session.instance().sendPosition((short) players[p].xPos,(short) players[p].yPos);
                players[p].positionSent=true;
                }
            }
          }
        }
        GameState.clock.remaining = GameState.clock.limit;
        GameState.clock.running = true;
	    // currentPlayer changes only after the loop, so beginTurn still sees the previous value.
	    currentPlayer = next;
	    GameState.panel.showPlayer(next);
	}

	public static void setTargetPos(int ind, short xx, short yy) {
       // Sets only the destination; xPos and yPos are left for movement to reach.
       players[ind].targetX = xx;
       players[ind].targetY = yy;
       if(ind==GameState.localIndex){
		 players[ind].syncPosition(xx,yy);  
		}
	}

	public static void setPlayerPos(int ind, short xx, short yy) {
       // Snaps the player at once: position, target and lastX all become the new point, so no
       // movement follows.
       players[ind].xPos = xx;
       players[ind].yPos = yy;
       players[ind].targetX = xx;
       players[ind].lastX = xx;
       players[ind].targetY = yy; 
       if(ind==GameState.localIndex){
  		 players[ind].syncPosition(xx,yy);  
  		}
	}
}

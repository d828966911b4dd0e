/*
 * Describes one unit kind: its type index picks its label, weight and size from static tables, and
 * types 0, 1, 12 and 13 get extra flags. All drawing reads 16x16 icons from one shared sheet, laid
 * out one row per type.
 */
package selnoVo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class UnitType{
	
	public static final String[] names=unnamed.Strings.unitNames();
	
	/**
	 * The sheet is taken from GameState.unitIcons when the class loads, so that image must exist
	 * before UnitType is first used.
	 */
	private static Image iconImage = GameState.unitIcons;
	
	public byte slot,type;
	
	public short cost;
	
	public byte  rank;
	
	public byte weight;
	
	public byte size;
	
	public boolean ranged,hidden;
	public byte stage;
	public String label;	
	
	/**
	 * sizes has 22 entries, so the constructor accepts only types 0 to 21.
	 */
	private static byte[] sizes={2,2,1,1,1,1,1,1,1,1,1,1,-1,-1,1,1,1,1,1,1,1,1};
	private static byte[] weights={0,0,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
	
	private static int spacing=2;  
	static int columns=3;  
	
	public UnitType(byte t, byte s,short c){
	 type=t;
	 slot=s;
	 rank=0;
	 stage=0;
	 cost=c;
	 label=names[t];
	 weight=weights[t];
	 size=sizes[t];
	 
	 switch (type) {
	case 0:
		// Types 0 and 1 are hidden and get slot 99 in place of the slot they were given.
		hidden=true;  
		slot=99;
		break;
	case 1:
		hidden=true;  
		slot=99;
		break;	
	case  12:
		ranged=true;
		break;	
	case  13:
		ranged=true;
		break;	
		
	
	}
	
	}
	
	// Icons are 16x16 rows in the sheet, starting two rows down
	public static void drawIcon(Graphics g,int t,int xx,int yy){
		// The source row is (t+2)*16; for example t=3 reads from y=80.
		g.drawRegion(iconImage,0, (t+2) << 4, 16, 16, 0, xx , yy, 0);  
	}
	
	public final void draw(Graphics g,int xx,int yy){
		g.drawRegion(iconImage,0, (type+2) << 4, 16, 16, 0, xx , yy, 0);
	}
	
	/**
	 * Lays icons out in rows of columns (3) cells, each 18 pixels apart; item 4 goes to column 1,
	 * row 1, at xx+18, yy+18. A negative selected means no cell is highlighted.
	 */
	public static void drawGrid(Graphics g,int[] items,int selected,int xx,int yy){
		int column=0,row=0,xp=0,yp=0;  
		
		for (int s = 0; s < items.length; s++) {
		 xp=xx+(column*(16+spacing));
		 yp=yy+(row*(16+spacing));  
		 
		 if(selected>=0 && s==selected){
			 // The highlight switches between yellow and red as frameCount % 5 changes, and it
			 // fills the whole 18x18 cell behind the icon.
			 g.setColor(((Engine.frameCount%5)>2) ? 0xFFFF00:0xFF0000);
			 g.fillRect(xp-(spacing/2),yp-(spacing/2),16+spacing, 16+spacing);
		 }
		 
		 g.drawRegion(iconImage,0,(items[s]+2) << 4, 16, 16, 0, xp, yp, 0);  
		 
		 column++;
		 if(column>columns-1){
			 column=0;  
			 row++;
		 }
		}
				
	}
	
}

/*
 * Holds drawing settings for one chart series: line and shadow colours, two visibility flags and
 * an alpha. NextMode cycles the flags and alpha through three states, and isDraw is true while
 * either flag is on.
 */
package io.telvelia;

import android.graphics.Color;

public class ChartStyle {
	public ChartStyle()
	{
		// Alpha 0 leaves the default line colour fully transparent, while the shadow colour is
		// opaque.
		linecolor = Color.argb(0, 252, 3, 0);
		shadowcolor = Color.rgb(252, 50, 50);
	}
	
	public ChartStyle(int color,int shadowcolorin)
	{
		linecolor = color;
		shadowcolor = shadowcolorin;
	     
	}
	public int getShadowcolor() {
		return shadowcolor;
	}
 
	public void setShadowcolor(int shadowcolor) {
		this.shadowcolor = shadowcolor;
	}

	private int shadowcolor;
	private int linecolor;  //ARGB
 
	
	
	public int getLinecolor() {
		return linecolor;
	}

	public void setLinecolor(int linecolor) {
		this.linecolor = linecolor;
	}

	
	public boolean isDraw()
	{
		if(isShow||isShowShadow)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	 
	
	public boolean isShowShadow() {
		return isShowShadow;
	}

	public void setShowShadow(boolean isShowShadow) {
		this.isShowShadow = isShowShadow;
	}

	
	
	
	private boolean isShow=true;
	private boolean isShowShadow=false;
	public float getAlpha() {
		return Alpha;
	}

 
	public void setAlpha(float alpha){
		Alpha = alpha;
	}

	private int mode=1;
	private float Alpha=1.0f;
	
	/**
	 * mode starts at 1, so the first call gives 2 (nothing shown, alpha 0.2), the second gives 3,
	 * which wraps mode to 0 (line only, alpha 0.8), and the third gives 1 (line and shadow, alpha
	 * 1.0).
	 */
	public void NextMode()
	{
		mode++;
		if(mode==1)
		{
			isShow=true;
			isShowShadow=true;
			Alpha=1.0f;
		}
		else if(mode==2)
		{
			isShow=false;
			isShowShadow=false;
			Alpha=0.2f;
		}
		else if(mode >2)
		{
			isShow=true;
			isShowShadow=false;
			mode=0;
			Alpha=0.8f;
		}
	}
}

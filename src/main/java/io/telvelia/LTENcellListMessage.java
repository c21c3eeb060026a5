/*
 * Bundles the neighbouring LTE cells seen at one moment into a Message tagged with the LTE network
 * and neighbour-list type. Callers add cells through AddNcell to the list that reset guarantees
 * exists. writeToParcel writes the Message header and then the cells as a parcelable array. The
 * private Parcel constructor reads that array back with LTENcellInfo's class loader, so each
 * element is rebuilt by its own CREATOR.
 */
package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LTENcellListMessage extends Message implements Parcelable{
	private List<LTENcellInfo> ncells;
	public LTENcellListMessage()
	{
		 super();
		// The network and type tag this message kind.
		this.setNetwork(NETWORK_LTE);
		this.setType(MESSAGE_NCELL_LIST);
		reset();
	}
	

	/**
	 * Creates the list on first use and empties it afterwards, so the same list object is reused
	 * across resets.
	 */
	public void reset()
	{
		if(ncells==null) ncells = new ArrayList<LTENcellInfo>();
		ncells.clear();		
	}
	
	/**
	 * Returns the live list rather than a copy, so any change the caller makes shows up in this
	 * message.
	 */
	public List<LTENcellInfo> getNcells() {
		return ncells;
	}

	public void AddNcell(LTENcellInfo ncell) {
		this.ncells.add(ncell);
	}
	
	public static final int UPDATE_INTERVAL = 10;
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("NcellListMessage\r\n");
		sb.append(String.format("Ncell Num:%d\r\n",  ncells.size()));	 
		for (LTENcellInfo n : ncells) {
			sb.append(String.format("%s\r\n", n.toString()));
		}
		return sb.toString();
	}
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(getTime());
		dest.writeInt(getNetwork());
		dest.writeInt(getType());
		dest.writeParcelableArray(ncells.toArray(new LTENcellInfo[ncells.size()]), flags);
	}
	
    public static final Parcelable.Creator<LTENcellListMessage> CREATOR = new Parcelable.Creator<LTENcellListMessage>(){

		@Override
		public LTENcellListMessage createFromParcel(Parcel in) {		
			return new LTENcellListMessage(in);
		}

		@Override
		public LTENcellListMessage[] newArray(int size) {			
			return new LTENcellListMessage[size];
		}
    	
    };

    private LTENcellListMessage(Parcel in)
    {
		setTime(in.readLong());
		setNetwork(in.readInt());
		setType(in.readInt());
		Parcelable[] pars = in.readParcelableArray(LTENcellInfo.class.getClassLoader());
		// The typed toArray throws ArrayStoreException on a non-LTENcellInfo element. The copy is
		// an ArrayList, so AddNcell and reset work on an unparceled message too.
		ncells = new ArrayList<LTENcellInfo>(Arrays.asList(Arrays.asList(pars).toArray(new LTENcellInfo[pars.length])));
     }

}

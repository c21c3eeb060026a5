package io.telvelia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GSMNCellListMessage extends Message implements Parcelable{
	private List<GSMNCellInfo> ncells;
	public GSMNCellListMessage()
	{
		 super();
		// The network and type tag this message kind for readers of the base Message fields.
		this.setNetwork(NETWORK_GSM);
		this.setType(GSM_MESSAGE_NCELL_LIST);	
		reset();
	}
	

	/**
	 * This creates the list once and then reuses the same instance, so a list returned earlier by
	 * getNcells sees it emptied.
	 */
	public void reset()
	{
		if(ncells==null) ncells = new ArrayList<GSMNCellInfo>();
		ncells.clear();		
	}
	
	public List<GSMNCellInfo> getNcells() {
		return ncells;
	}

	public void AddNcell(GSMNCellInfo ncell) {
		this.ncells.add(ncell);
	}
	
	public static final int UPDATE_INTERVAL = 10;
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("GSMNCellListMessage\r\n");
		sb.append(String.format("Ncell Num:%d\r\n",  ncells.size()));	 
		for (GSMNCellInfo n : ncells) {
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
		// The base fields go first, then the cells. The order must match the parcel constructor.
		dest.writeLong(getTime());
		dest.writeInt(getNetwork());
		dest.writeInt(getType());
		dest.writeParcelableArray(ncells.toArray(new GSMNCellInfo[ncells.size()]), flags);
	}
	
    public static final Parcelable.Creator<GSMNCellListMessage> CREATOR = new Parcelable.Creator<GSMNCellListMessage>(){

		@Override
		public GSMNCellListMessage createFromParcel(Parcel in) {		
			return new GSMNCellListMessage(in);
		}

		@Override
		public GSMNCellListMessage[] newArray(int size) {			
			return new GSMNCellListMessage[size];
		}
    	
    };

    private GSMNCellListMessage(Parcel in)
    {
		setTime(in.readLong());
		setNetwork(in.readInt());
		setType(in.readInt());
		// The GSMNCellInfo class loader lets each element be rebuilt through its CREATOR.
		Parcelable[] pars = in.readParcelableArray(GSMNCellInfo.class.getClassLoader());
		// The typed toArray throws ArrayStoreException if an element is not a GSMNCellInfo. The
		// copy is an ArrayList, so AddNcell and reset work on a message read from a parcel too.
		ncells = new ArrayList<GSMNCellInfo>(Arrays.asList(Arrays.asList(pars).toArray(new GSMNCellInfo[pars.length])));
     }

}

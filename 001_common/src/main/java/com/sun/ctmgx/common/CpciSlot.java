/*
 * Represents a CPCI slot and chooses which plug-in object to build for the card it holds. At
 * construction, and on each later "status" change to FRU_PRESENT, getPlugIn asks the native
 * CpciSlotInfo for the slot's devices. It picks a class first from the FRU's card type and then,
 * for other types, from the devices found. Removal stops and drops the current plug-in, and every
 * status change is re-fired to this slot's listeners as "slotStatus".
 */
package com.sun.ctmgx.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This class represents a CPCI slot.
 */
public class CpciSlot extends HolderImpl
{
	/**
	 * Use this class to receive FRU property changes from the associated FRU.
	 *
	 */
	class SlotFruPropChangeListener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent event)
		{
			debug.write(this, Debug.INFO_LEVEL,"In propChange");
			String propName = event.getPropertyName();
			int oldSlotStatus = CpciSlot.this.holderSlotStatus;
			int newSlotStatus = ((Integer) event.getNewValue()).intValue();
			if ("status".equals(propName))
			{
				debug.write(this, Debug.INFO_LEVEL,"property = status");
				if (newSlotStatus == MCTConst.FRU_PRESENT)
				{
					// Each change to 1 stops any earlier plug-in and builds a new one through getPlugIn.
					if (CpciSlot.this.holderPlugIn != null)
						CpciSlot.this.holderPlugIn.stopMonitoring();
					CpciSlot.this.holderPlugIn = CpciSlot.this.getPlugIn();
				}
				else
					if (newSlotStatus == MCTConst.FRU_NOT_PRESENT && CpciSlot.this.holderPlugIn != null)
					{
						CpciSlot.this.holderPlugIn.stopMonitoring();
						CpciSlot.this.holderPlugIn = null;
					}
				// Reached for every "status" event, so the stored status also changes for values
				// that are neither present nor not present; those values leave the plug-in
				// untouched.
				CpciSlot.this.holderSlotStatus = newSlotStatus;
				debug.write(this, Debug.INFO_LEVEL,"Firing propChange");
				CpciSlot.this.propChangeSupport.firePropertyChange(
                        "slotStatus",
                        new Integer(oldSlotStatus),
                        new Integer(CpciSlot.this.holderSlotStatus));
			}

		}
	}

	FRUInfo fruInfo;
	SlotFruPropChangeListener fruHandler;

	int sysType;
    private Debug debug;

	/**
	 * Constructor.
	 *
	 */
	public CpciSlot(FRUInfo fruInfo)
	{
		super("cpci", "cpci slot", MCTConst.ENT_CONTAINER, FruTypeEnum.SLOT,
            fruInfo.getUnit(), MCTConst.HOLDER_TYPE_SLOT,
            fruInfo.getStatus(), new String());
		this.fruInfo = fruInfo;
        debug = new Debug();

		// The midplane id is read once and reused by every later getPlugIn call to query the
		// slot's devices.
		sysType = Midplane.getMidplaneId();
        debug.write(this, Debug.DEBUG_LEVEL, "System type = " + sysType);

		if (holderSlotStatus == MCTConst.FRU_PRESENT)
		{
			holderPlugIn = getPlugIn();
		}
		fruHandler = new SlotFruPropChangeListener();
		fruInfo.addPropertyChangeListener(fruHandler);
	}

	/**
	 * Returns the plugIn.
	 *
	 */
	PlugInUnitImpl getPlugIn()
	{
		PlugInBase plugInBase = new PlugInBase();
		PlugInUnitImpl piu = null;
		int cardType = fruInfo.getType();

		// Get the devices of the plug-in in this slot.
		CpciSlotInfo cpciSlotInfo = new CpciSlotInfo(sysType, fruInfo.getUnit());
		// Starts empty so a failed native query still leaves a usable array: the logging loop does
		// nothing, and the default branch passes zero devices to the card-type lookup.
		Device[] cpciSlotDevices = new Device[0];
		try
		{
			cpciSlotDevices = cpciSlotInfo.getSlotInfo();
		}
		catch (MgmtDevInfoException e1)
		{
			e1.printStackTrace();
		}
		catch (CpciSlotInfoException e2)
		{
			e2.printStackTrace();
		}
        debug.write(this, Debug.DEBUG_LEVEL, "slotNum = " + fruInfo.getUnit()
            + ", length =  " + cpciSlotDevices.length);

		for (int i = 0; i < cpciSlotDevices.length; i++)
		{
			debug.write(this, Debug.DEBUG_LEVEL, cpciSlotDevices[i].getDevicePath());
		}

		CpuCardInfo cpuCardInfo;
		QfeCardInfo qfeCardInfo;
		FreshChoiceInfo freshChoiceInfo;
		GeminiInfo geminiInfo;
		/*
		 * Based on the card type, create a CpuCard, AlarmCard, Cftm,
		 * QfeCard, FreshChoice, Gemini or a generic CpciCard
		 *
		 */
		switch (cardType)
		{
		// Known FRU card types take priority. The CPU case also replaces the static
		// Midplane.cpuCard, which the OC_CTC branch passes to Cftm, so a CTC slot built before any
		// CPU slot gets whatever that field holds at that time.
		case SlotOccupantEnum.OC_CPU:
			// Create the CpuCardInfo object
			cpuCardInfo = new CpuCardInfo(cpciSlotDevices);
			piu = new CpuCard(fruInfo, cpuCardInfo);
			// Fill in the static cpuCard reference
			Midplane.cpuCard = (CpuCard) piu;
			break;
		case SlotOccupantEnum.OC_AC:
			piu = new AlarmCard(fruInfo);
			break;
		case SlotOccupantEnum.OC_CTC:
			piu = new Cftm(fruInfo, Midplane.cpuCard);
			break;
		default:
			// Only card types not handled above reach device-based detection; a result that
			// matches none of the three cases gives a plain CpciCard.
			switch (plugInBase.getCardType(cpciSlotDevices))
			{
			case SlotOccupantEnum.OC_QFE:
                debug.write(this, Debug.DEBUG_LEVEL, "Instantiating QfeCard");
				qfeCardInfo = new QfeCardInfo(cpciSlotDevices);
				piu = new QfeCard(fruInfo, qfeCardInfo);
				break;
			case SlotOccupantEnum.OC_FRCH:
                debug.write(this, Debug.DEBUG_LEVEL, "Instantiating FreshChoice");
				freshChoiceInfo =
					new FreshChoiceInfo(cpciSlotDevices);
				piu = new FreshChoice(fruInfo, freshChoiceInfo);
				break;
			case SlotOccupantEnum.OC_GMNI:
                debug.write(this, Debug.DEBUG_LEVEL, "Instantiating Gemini");
				geminiInfo = new GeminiInfo(cpciSlotDevices);
				piu = new Gemini(fruInfo, geminiInfo);
				break;
			default:
				debug.write(this, Debug.INFO_LEVEL,"UNKNOWN piu created");
				piu = new CpciCard(fruInfo);
			}
		}
		return piu;
	}
}

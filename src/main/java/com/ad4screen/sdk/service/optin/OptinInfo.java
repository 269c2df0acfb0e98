package com.ad4screen.sdk.service.optin;

/**
 * The two opt-in flags are Boolean rather than boolean so null can mean "not set"; OptinTask
 * leaves unset flags out of the request.
 */
public class OptinInfo
{
    public String sharedId;
    public Boolean optinData;
    public Boolean optinGeoloc;
    public String source;

    public OptinInfo()
    {
    }

    /**
     * sharedId is passed as null by OptinTask and is not read when the request body is built.
     */
    public OptinInfo(String sharedId, Boolean optinData, Boolean optinGeoloc, String source)
    {
        this.sharedId = sharedId;
        this.optinData = optinData;
        this.optinGeoloc = optinGeoloc;
        this.source = source;
    }

    /**
     * @return the sharedId
     */
    public String getSharedId()
    {
        return sharedId;
    }

    /**
     * @param optinData the optin_data to set
     */
    public void setOptinData(Boolean optinData)
    {
        this.optinData = optinData;
    }

    /**
     * @param sharedId the sharedId to set
     */
    public void setSharedId(String sharedId)
    {
        this.sharedId = sharedId;
    }

    /**
     * @return the optin_data
     */
    public Boolean getOptinData()
    {
        return optinData;
    }

    /**
     * @param optinGeoloc the optin_geoloc to set
     */
    public void setOptinGeoloc(Boolean optinGeoloc)
    {
        this.optinGeoloc = optinGeoloc;
    }

    /**
     * @param source the source to set
     */
    public void setSource(String source)
    {
        this.source = source;
    }

    /**
     * @return the optin_geoloc
     */
    public Boolean getOptinGeoloc()
    {
        return optinGeoloc;
    }

    /**
     * @return the source
     */
    public String getSource()
    {
        return source;
    }
}

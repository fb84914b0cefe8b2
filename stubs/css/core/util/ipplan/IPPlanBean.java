// Stand-in for the configuration tool's core utilities that these plug-ins use: the IP plan's
// data. It keeps what it is given; the stand-in plans no addresses.
package css.core.util.ipplan;

public class IPPlanBean {

    private int m_channelNumber;
    private int m_logicalSiteId;
    private String m_hostName;
    private String m_domain;
    private String m_sysName;
    private boolean m_overwriteSysName = true;
    /** The selected subnet of the plan, by position; null until one is selected. */
    private Integer m_subnet;

    public void setChannelNumber(int _channelNumber) {
        m_channelNumber = _channelNumber;
    }

    public void setLogicalSiteId(int _logicalSiteId) {
        m_logicalSiteId = _logicalSiteId;
    }

    public void setHostAndDomain(String _hostName, String _domain) {
        m_hostName = _hostName;
        m_domain = _domain;
    }

    public void setDataByDomainOnly(String _domain) {
        m_domain = _domain;
    }

    public void setDataByHostOnly(String _hostName) {
        m_hostName = _hostName;
    }

    /**
     * @param _overwrite true when the plan may replace this sysName with host.domain
     */
    public void setSysName(String _sysName, boolean _overwrite) {
        m_sysName = _sysName;
        m_overwriteSysName = _overwrite;
    }

    public String getHostName() {
        return m_hostName;
    }

    public String getDomain() {
        return m_domain;
    }

    /**
     * @return host.domain when both are known and no sysName was given or it may be overwritten,
     *         else the sysName given
     */
    public String getSysName() {
        if (null != m_hostName && null != m_domain
                && (null == m_sysName || m_overwriteSysName)) {
            return m_hostName + "." + m_domain;
        }
        return m_sysName;
    }

    public Integer getSubnet() {
        return m_subnet;
    }

    /**
     * Selects the plan's first subnet.
     */
    public void setFirstSubnet() {
        m_subnet = Integer.valueOf(0);
    }
}

package app.vpn.server.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

/** One VPN Gate server: the columns of its CSV row, plus protocol and port read from its config. */
public class ServerInfo implements Parcelable {
    private String hostName, ipAddress, ping, countryName, country, totalTraffic, loggingPolicy, operatorName, operatorMessage, configData, protocol;
    private int score, vpnSessions, port, quality;
    private long speed, uptime, totalUsers;

    /**
     * Reads the columns HostName, IP, Score, Ping, Speed, CountryLong, CountryShort,
     * NumVpnSessions, Uptime, TotalUsers, TotalTraffic, LogType, Operator, Message and
     * OpenVPN_ConfigData_Base64; throws when they are not all there or not numbers where expected.
     */
    public ServerInfo(String[] columns) {
        if (columns.length != 15)
            throw new IllegalArgumentException("expected 15 columns, found " + columns.length);
        hostName = columns[0];
        ipAddress = columns[1];
        score = Integer.parseInt(columns[2]);
        ping = columns[3];
        speed = Long.parseLong(columns[4]);
        countryName = columns[5];
        country = columns[6];
        vpnSessions = Integer.parseInt(columns[7]);
        uptime = Long.parseLong(columns[8]);
        totalUsers = Long.parseLong(columns[9]);
        totalTraffic = columns[10];
        loggingPolicy = columns[11];
        operatorName = columns[12];
        operatorMessage = columns[13];
        configData = new String(Base64.decode(columns[14], Base64.DEFAULT));
        protocol = "tcp";
        for (String line : configData.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("proto") && words.length > 1)
                protocol = words[1];
            if (words[0].equals("remote") && words.length > 2)
                port = Integer.parseInt(words[2]);
        }
        // 3: fast (10 Mbps or more) with a ping under 50 ms, 2: 1 Mbps or more, 1: the rest
        int pingMs = ping.matches("[0-9]+") && ping.length() < 9 ? Integer.parseInt(ping) : Integer.MAX_VALUE;
        quality = speed >= 10000000 && pingMs < 50 ? 3 : speed >= 1000000 ? 2 : 1;
    }

    private ServerInfo(Parcel in) {
        String[] texts = in.createStringArray();
        hostName = texts[0];
        ipAddress = texts[1];
        ping = texts[2];
        countryName = texts[3];
        country = texts[4];
        totalTraffic = texts[5];
        loggingPolicy = texts[6];
        operatorName = texts[7];
        operatorMessage = texts[8];
        configData = texts[9];
        protocol = texts[10];
        score = in.readInt();
        vpnSessions = in.readInt();
        port = in.readInt();
        quality = in.readInt();
        speed = in.readLong();
        uptime = in.readLong();
        totalUsers = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(new String[]{hostName, ipAddress, ping, countryName, country, totalTraffic, loggingPolicy, operatorName, operatorMessage, configData, protocol});
        out.writeInt(score);
        out.writeInt(vpnSessions);
        out.writeInt(port);
        out.writeInt(quality);
        out.writeLong(speed);
        out.writeLong(uptime);
        out.writeLong(totalUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public String getHostName() {
        return hostName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getScore() {
        return score;
    }

    /** The ping in ms as the list gives it, "-" when unknown. */
    public String getPing() {
        return ping;
    }

    /** The speed in bits per second. */
    public long getSpeed() {
        return speed;
    }

    /** The country's name (CountryLong). */
    public String getCountryName() {
        return countryName;
    }

    /** The country's code (CountryShort). */
    public String getCountry() {
        return country;
    }

    public int getVpnSessions() {
        return vpnSessions;
    }

    public long getUptime() {
        return uptime;
    }

    public long getTotalUsers() {
        return totalUsers;
    }

    /** The total traffic in bytes, as text. */
    public String getTotalTraffic() {
        return totalTraffic;
    }

    public String getLoggingPolicy() {
        return loggingPolicy;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorMessage() {
        return operatorMessage;
    }

    /** The OpenVPN config text. */
    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** 1 to 3, 3 the best, from speed and ping. */
    public int getQuality() {
        return quality;
    }
}

/*
 * Key and value strings for Firebase records, mostly camelCase keys with a few upper-case values
 * mixed in. Comparisons of these strings are case-sensitive, so "OPEN" never equals "open".
 */
package zalroria.zalrirex.constant;

public @interface FirebaseAttribute {
    /**
     * This is fifteen nines held as a String, not a number; among digit strings of the same
     * length, none sorts after it.
     */
    String MAXDATETIME = "999999999999999";
    String DATETIME = "dateTime";
    String MCINFO = "mcInfo";
    String PRIVATECHATS = "privateChats";
    String PUSHNOTIFICATION = "pushNotification";
    String OWNERUSERID = "ownerUserId";
    String TOTALGIFTSCORE = "totalGiftScore";
    String GIFTSCOREPK = "giftScorePK";
    String STATUS = "status";
    /**
     * OPEN is upper case, unlike the camelCase keys around it, and is matched exactly as written.
     */
    String OPEN = "OPEN";
    String PROPERTIES = "properties";
    String BULLETIN = "bulletin";
    String VIEWCOUNTER = "viewCounter";
    String REDTEAM = "redTeam";
    String BLUETEAM = "blueTeam";
    String REDSCORE = "redScore";
    String BLUESCORE = "blueScore";
    String STARTTIME = "startTime";
    /**
     * REDSTART, BLUESTART, STARTPK and ENDPK are upper-case strings equal to their field names, in
     * contrast to the camelCase keys.
     */
    String REDSTART = "REDSTART";
    String BLUESTART = "BLUESTART";
    String STARTPK = "STARTPK";
    String ENDPK = "ENDPK";
    String READLIMIT = "readLimit";
    String WRITELIMIT = "writeLimit";
    String LINKEDDEVICE = "linkedDevice";
    String FILTER = "filter";
    String LOGS = "logs";
    String SENDLOGCAT = "sendLogcat";
    String LASTRUN = "lastRun";
    String ROUNDCONTEST = "roundContest";
    String CURRENTROUND = "currentRound";
    String TIMEEXPIRED = "timeExpired";
    /**
     * The stored key is "bestNettyServerDomain", which is longer than the field name, so search by
     * the value.
     */
    String BESTSERVERDOMAIN = "bestNettyServerDomain";
    String STATUSPK = "statusPK";
    String ACCOUNTTYPE = "accountType";
    String CHILDS = "childs";
    String IMAGES = "images";
    String PROCESS = "process";
    String NAME = "name";
    String AVATAR = "avatar";
    String PROFILEURL = "profileUrl";
    String CONNECTED = "connected";
    String ONLINESTATUS = "onlineStatus";
    String TOTALICOIN = "totalIcoin";
    String BACKGROUNDID = "backgroundId";
    String EXPIREDDATE = "expiredDate";
    String CREATEVIDEO = "createVideo";
    String ISMC = "isMC";
    /**
     * PKHISTORY maps to the bare key "history" and PKRESULT maps to "result", so the PK prefix
     * appears only in the field names.
     */
    String PKHISTORY = "history";
    String TOTALSCORE = "totalScore";
    String PKRESULT = "result";
    String WIN = "win";
    String LOST = "lost";
    String WINTEAM = "winTeam";
    String LOSTTEAM = "lostTeam";
    String ISREAD = "isRead";
    String COMMENTCOUNTER = "commentCounter";
    String LIKECOUNTER = "likeCounter";
}

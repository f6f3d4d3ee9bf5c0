/*
 * Carries the parameters of one server request: a base URL plus whichever credentials, token, ids,
 * code or action a given call needs. Each constructor fills one combination and leaves the rest
 * null, and because there are no setters the values stay fixed after construction. Overloads are
 * picked by argument types after the credentials: (String, Integer) sets token and streamId,
 * (Integer, Integer) sets the category and series ids, and (Integer, String) sets vodId and
 * action.
 */
package com.app.zplus.data.model;

public class ServerRequestData {
    private String url;
    private String username;
    private String password;
    private String token;
    private Integer category_id;
    private Integer seriesId;
    private Integer streamId;
    private String code;
    private String action;
    private Integer vodId;

    /**
     * Only url and code are set; username, password, token and every id stay null.
     */
    public ServerRequestData(String url, String code) {
        this.url = url;
        this.code = code;
    }

    public ServerRequestData(String url, String username, String password, String token) {
        this.username = username;
        this.password = password;
        this.token = token;
        this.url = url;
    }

    public ServerRequestData(String url, String username, String password) {
        this.username = username;
        this.password = password;
        this.url = url;
    }

    public ServerRequestData(String url, String username, String password, String token, Integer id) {
        this.username = username;
        this.password = password;
        this.token = token;
        this.streamId = id;
        this.url = url;
    }

    /**
     * A null literal in the fourth position matches both this overload and the token/streamId one,
     * so such a call does not compile without a cast.
     */
    public ServerRequestData(String url, String username, String password, Integer category_id, Integer seriesId) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.category_id = category_id;
        this.seriesId = seriesId;
    }

    public ServerRequestData(String url, String username, String password, Integer vod_id, String action) {
        this.url = url;
        this.username = username;
        this.password = password;
        this.vodId = vod_id;
        this.action = action;
    }

    /**
     * Sets no url or credentials; only the category and series ids are carried.
     */
    public ServerRequestData(Integer category_id, Integer seriesId) {
        this.category_id = category_id;
        this.seriesId = seriesId;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getCode() {
        return code;
    }

    public Integer getVodId() {
        return vodId;
    }

    public String getAction() {
        return action;
    }
}

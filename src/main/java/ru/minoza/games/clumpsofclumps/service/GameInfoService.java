/*
 * Keeps one shared GameInfo for the app, built from the first Context passed to getGameInfo or
 * replaced through setGameInfo; later Context arguments are ignored while one is held.
 */
package ru.minoza.games.clumpsofclumps.service;

import android.content.Context;

import ru.minoza.games.clumpsofclumps.rating.GameInfo;

public class GameInfoService {
    private static GameInfoService ourInstance = new GameInfoService();

    private GameInfo mGameInfo = null;

    public static GameInfoService getInstance() {
        return ourInstance;
    }

    private GameInfoService() {
    }

    public GameInfo getGameInfo(Context pContext){
        if (mGameInfo == null){
            mGameInfo = new GameInfo(pContext);
        }
        return mGameInfo;
    }

    /**
     * Passing null makes the next getGameInfo call build a fresh GameInfo from its Context.
     */
    public void setGameInfo(GameInfo pGameInfo){
        mGameInfo = pGameInfo;
    }

}

/*
 * Builds the table that ServiceDispatcher uses, keyed by the full class name of each parameter
 * type. Three POST services send their single version key in the body only. Two GET services use
 * the same balance path and service name, and differ only in whether a currency key is added to
 * the query.
 */
package app.http;

import app.payment2.XmlQuery;
import app.payment2.ProtocolVersion;
import app.payment2.ClientVersion;
import app.payment2.PlayMoneyQuery;
import app.payment2.ServerVersion;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {

	static final String[] tournamentKeys = {"version"};
	static final String[] ticketKeys = {"version"};
	static final String[] waitingListKeys = {"version"};
	static final String[] balanceKeys = {"FUNCTION", "FORMAT"};
	/**
	 * Order matters: the parameter classes must return their values in this key order.
	 */
	static final String[] balanceWithCurrencyKeys = {"FUNCTION", "FORMAT", "MONETARY_UNIT"};
	
	private Map services;

	public ServiceRegistry ()
	{
		this.services = new HashMap();
	}

	/**
	 * Entries go into the instance map, and the returned dispatcher keeps that same map, so
	 * calling this again overwrites the same five keys in place.
	 */
	public ServiceDispatcher createServiceMap ()
	{
		final HttpService tournament = tournamentService ();
		services.put (ProtocolVersion.class.getName (), tournament);
		final HttpService tickets = ticketsService ();
		services.put (ServerVersion.class.getName (), tickets);
		final HttpService waitingList = waitingListService ();
		services.put (ClientVersion.class.getName (), waitingList);
		final HttpService balance = balanceService ();
		services.put (XmlQuery.class.getName (), balance);
		final HttpService balanceWithCurrency = balanceWithCurrencyService ();
		services.put (PlayMoneyQuery.class.getName (), balanceWithCurrency);
		return new ServiceDispatcher (services);
	}

	private HttpService tournamentService ()
	{
		return HttpService.createPost ("/scheduled/tournament", "pfs-tournament", tournamentKeys, true, false);
	}

	private HttpService ticketsService ()
	{
		return HttpService.createPost ("/scheduled/tickets", "pfs-tickets", ticketKeys, true, false);
	}

	private HttpService waitingListService ()
	{
		return HttpService.createPost ("/sitandgo/waitinglist", "pfs-waitinglist", waitingListKeys, true, false);
	}

	private HttpService balanceService ()
	{
		return HttpService.createGet ("/account/querybalance", "pfs-balance", balanceKeys);
	}

	private HttpService balanceWithCurrencyService ()
	{
		return HttpService.createGet ("/account/querybalance", "pfs-balance", balanceWithCurrencyKeys);
	}
}

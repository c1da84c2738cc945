/*
 * Stand-in (test source, stubs/): the trade server behind the native library StarMobileAndroidApi.
 * Logs accounts in with a checked password (setting star.stub.tradePassword, default 888888) and
 * keeps their orders, matches, positions and money: an order whose price reaches the other side of
 * StarMarket's book matches at once, otherwise it waits until deleted. Results go out as trade
 * events 97 (login), 99 (order), 100 (match), 101 (position), 102 (money) and as SByteObject rows.
 */
package com.star.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.star.mobile.JNILongPoint;
import com.star.mobile.SByteObject;
import com.star.mobile.SOrderDelete;
import com.star.mobile.SOrderInsert;
import com.star.mobile.STradeLogin;

final class StarTrade {
    /** Order states of this stand-in: queued, filled, deleted. */
    private static final char QUEUED = '4', FILLED = '6', DELETED = '9';
    private static final double START_MONEY = 1000000;

    private static final class Account {
        String company, user, addrType;
        double money = START_MONEY, fee;
    }

    private static final class Order {
        Account account;
        StarMarket.Contract contract;
        char direct, offset, hedge, state;
        double price, matchPrice;
        long qty, matchQty, reqId;
        String orderNo;
    }

    private static final class Match {
        Order order;
        String matchNo;
        double price;
        long qty;
    }

    private static final class Position {
        Account account;
        StarMarket.Contract contract;
        char direct;
        double price;
        long qty;
    }

    private final StarMarket market;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Match> matches = new ArrayList<>();
    private final List<Position> positions = new ArrayList<>();
    private long nextId = 1;

    StarTrade(StarMarket market) {
        this.market = market;
    }

    synchronized int login(STradeLogin login, String password) {
        if (login == null) {
            return -1;
        }
        boolean ok = System.getProperty("star.stub.tradePassword", "888888").equals(password);
        if (ok) {
            Account a = accounts.get(login.getUserNo());
            if (a == null) {
                a = new Account();
                a.company = login.getCompanyNo();
                a.user = login.getUserNo();
                a.addrType = login.getAddrTypeNo();
                accounts.put(a.user, a);
            }
        }
        byte[] rsp = new StarRecords(259).str(login.getCompanyNo(), 11).str(login.getAddrTypeNo(), 21)
                .str(login.getUserNo(), 21).i32(ok ? 0 : 1).str(ok ? "" : "密码错误", 201).u8(0).bytes();
        ShadowUnixJNI.sendTrade(97, login.getCompanyNo(), login.getUserNo(), rsp);
        return 0;
    }

    synchronized int logout(STradeLogin login) {
        return login != null && accounts.remove(login.getUserNo()) != null ? 0 : -1;
    }

    synchronized SByteObject loginData() {
        List<byte[]> rows = new ArrayList<>();
        for (Account a : accounts.values()) {
            rows.add(new StarRecords(568).str(a.company, 11).str(a.company, 51).str(a.addrType, 21).str(a.addrType, 51)
                    .str(a.user, 21).str("", 21).str(String.valueOf(market.tradeDate), 11).str(String.valueOf(market.tradeDate), 11)
                    .str("", 61).i32(0).str("", 301).i32(0).bytes());
        }
        return StarRecords.rows(568, rows);
    }

    synchronized int insert(JNILongPoint reqId, SOrderInsert in) {
        Account a = in == null ? null : accounts.get(in.getUserNo());
        StarMarket.Contract c = in == null ? null : market.contract(in.getContractNo());
        if (a == null || c == null || !c.traded || in.getOrderQty() == null || in.getOrderQty().signum() <= 0) {
            return -1;
        }
        Order o = new Order();
        o.account = a;
        o.contract = c;
        o.direct = in.getDirect();
        o.offset = in.getOffset();
        o.hedge = in.getHedge();
        o.price = in.getOrderPrice();
        o.qty = in.getOrderQty().longValue();
        o.reqId = nextId++;
        o.orderNo = "O" + o.reqId;
        o.state = QUEUED;
        orders.add(o);
        if (reqId != null) {
            reqId.setValue(o.reqId);
        }
        double book;
        synchronized (market) {
            book = o.direct == 'B' ? market.ask(c, 0) : market.bid(c, 0);
        }
        boolean crosses = o.direct == 'B' ? o.price >= book : o.price <= book;
        if (crosses) {
            fill(o, book);
        } else {
            ShadowUnixJNI.sendTrade(99, a.company, a.user, orderRow(o));
        }
        return 0;
    }

    synchronized int delete(JNILongPoint reqId, SOrderDelete del) {
        for (Order o : orders) {
            if (del != null && o.orderNo.equals(del.getOrderNo()) && o.state == QUEUED) {
                o.state = DELETED;
                if (reqId != null) {
                    reqId.setValue(nextId++);
                }
                ShadowUnixJNI.sendTrade(99, o.account.company, o.account.user, orderRow(o));
                return 0;
            }
        }
        return -1;
    }

    private void fill(Order o, double price) {
        Account a = o.account;
        o.state = FILLED;
        o.matchPrice = price;
        o.matchQty = o.qty;
        Match m = new Match();
        m.order = o;
        m.matchNo = "M" + (nextId++);
        m.price = price;
        m.qty = o.qty;
        matches.add(m);
        a.fee += o.qty * 2;

        // Opening adds to the position on the order's side; closing takes from the other side.
        char side = o.offset == 'C' || o.offset == 'T' ? (o.direct == 'B' ? 'S' : 'B') : o.direct;
        Position p = null;
        for (Position each : positions) {
            if (each.account == a && each.contract == o.contract && each.direct == side) {
                p = each;
            }
        }
        if (side == o.direct) {
            if (p == null) {
                p = new Position();
                p.account = a;
                p.contract = o.contract;
                p.direct = side;
                positions.add(p);
            }
            p.price = (p.price * p.qty + price * o.qty) / (p.qty + o.qty);
            p.qty += o.qty;
        } else if (p != null) {
            double profit = (price - p.price) * Math.min(p.qty, o.qty) * o.contract.commodity.multiple * (side == 'B' ? 1 : -1);
            a.money += profit;
            p.qty -= Math.min(p.qty, o.qty);
        }
        a.money -= o.qty * 2;
        ShadowUnixJNI.sendTrade(99, a.company, a.user, orderRow(o));
        ShadowUnixJNI.sendTrade(100, a.company, a.user, matchRow(m));
        if (p != null) {
            ShadowUnixJNI.sendTrade(101, a.company, a.user, positionRow(p));
        }
        ShadowUnixJNI.sendTrade(102, a.company, a.user, moneyRow(a));
    }

    /** Records of accounts named by any of the account arguments (callers pass them in several orders). */
    private static boolean named(Account a, String... args) {
        for (String s : args) {
            if (a.user.equals(s)) {
                return true;
            }
        }
        return false;
    }

    synchronized SByteObject orders(String... account) {
        List<byte[]> rows = new ArrayList<>();
        for (Order o : orders) {
            if (named(o.account, account)) {
                rows.add(orderRow(o));
            }
        }
        return StarRecords.rows(698, rows);
    }

    synchronized SByteObject matches(String... account) {
        List<byte[]> rows = new ArrayList<>();
        for (Match m : matches) {
            if (named(m.order.account, account)) {
                rows.add(matchRow(m));
            }
        }
        return StarRecords.rows(220, rows);
    }

    synchronized SByteObject positions(String... account) {
        List<byte[]> rows = new ArrayList<>();
        for (Position p : positions) {
            if (p.qty > 0 && named(p.account, account)) {
                rows.add(positionRow(p));
            }
        }
        return StarRecords.rows(299, rows);
    }

    synchronized SByteObject money(String... account) {
        List<byte[]> rows = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (named(a, account)) {
                rows.add(moneyRow(a));
            }
        }
        return StarRecords.rows(1235, rows);
    }

    private byte[] orderRow(Order o) {
        Account a = o.account;
        return new StarRecords(698).str(a.company, 11).str(a.user, 21).str(a.addrType, 21).str(o.contract.no, 51)
                .u8('2').u8('1').u8(0).u8('0').str("", 21).u8(o.direct).u8(o.offset).u8(o.hedge)
                .f64(o.price).i64(o.qty).f64(0).u8(0).u8(0).u8('N')
                .str("", 21).str(o.orderNo, 21).str(o.orderNo, 21).str(o.orderNo, 51).str("", 11)
                .str(a.user, 21).str(String.valueOf(market.tradeDate), 21).str(a.user, 21).str(String.valueOf(market.tradeDate), 21)
                .f64(o.matchPrice).i64(o.matchQty).u8(o.state).i32(0).str("", 201)
                .i32(o.reqId).i32(o.reqId).i32(0).u8('A').str("", 11)
                .f64(0).u8(0).u8(0).u8(0).f64(0).str("", 41).str("", 21).u8(0).u8(0).u8(o.state == DELETED ? 1 : 0).bytes();
    }

    private byte[] matchRow(Match m) {
        Order o = m.order;
        return new StarRecords(220).str(o.account.company, 11).str(m.matchNo, 21).str(o.account.user, 21).skip(21)
                .str(o.contract.no, 51).u8(o.direct).u8(o.offset).u8(o.hedge).f64(m.price).i64(m.qty).u8('N')
                .str(String.valueOf(market.tradeDate), 21).str(o.orderNo, 21).str("CNY", 11).f64(m.qty * 2).f64(0)
                .u8(0).u8(0).i32(0).bytes();
    }

    private byte[] positionRow(Position p) {
        double last;
        synchronized (market) {
            last = p.contract.last;
        }
        double profit = (last - p.price) * p.qty * p.contract.commodity.multiple * (p.direct == 'B' ? 1 : -1);
        double deposit = last * p.qty * p.contract.commodity.multiple * 0.1;
        return new StarRecords(299).str(p.account.company, 11).str(p.contract.no + p.direct, 51).str(p.account.user, 21)
                .str(p.account.addrType, 21).str(p.contract.no, 51).u8(p.direct).u8('T').f64(p.price).i64(p.qty).i64(0)
                .str("", 21).str("", 21).f64(last).f64(profit).f64(profit).f64(last).f64(deposit).f64(deposit)
                .f64(last * p.qty * p.contract.commodity.multiple).i64(p.qty).i64(0).i32(0).bytes();
    }

    /** Money record: fields by index; 0 equity, 1 available, 2 fee, 3 float profit. */
    private byte[] moneyRow(Account a) {
        double floating = 0;
        double deposit = 0;
        for (Position p : positions) {
            if (p.account == a && p.qty > 0) {
                double last = p.contract.last;
                floating += (last - p.price) * p.qty * p.contract.commodity.multiple * (p.direct == 'B' ? 1 : -1);
                deposit += last * p.qty * p.contract.commodity.multiple * 0.1;
            }
        }
        StarRecords r = new StarRecords(1235).str(a.company, 11).str(a.user, 21).str(a.addrType, 21).str("CNY", 11)
                .str("CNY", 11).f64(1);
        double[] values = {a.money + floating, a.money + floating - deposit, a.fee, floating};
        for (int i = 0; i < 127; i++) {
            r.u8(i).f64(i < values.length ? values[i] : 0);
        }
        return r.bytes();
    }
}

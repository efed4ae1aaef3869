/*
 * Runs one step of an auction hosted by an entity, keeping its state in PlayerVariables fields on
 * that entity and on players in a 25-block cube around (x, y, z). While a player is near, each
 * step lowers the countdown PaiMaiHang_ShiJian on the host and on nearby players. When the host's
 * count reaches 0, the lot PaiMaiHang_PaiPin is settled, either against the first of slots
 * PaiMaiHang_JiPai1 to 6 holding the same item or, if none matches, against each nearby player
 * whose jiage1 equals jiage. At -200 a new lot is taken from the first filled slot or from an item
 * tag, and it is pushed to every nearby player along with a fresh count of 200. While the count is
 * above 0, a counter in persistent data makes a random roll every 20 steps; a hit raises prices,
 * resets timers and writes a line to the 14 chat fields.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class PaiMaiHangDianYuanZaiShiTiKeGengXinShiProcedure {
	/**
	 * Each call is one step of the countdown: (x, y, z) centres every box search, and entity holds
	 * the lot, the six slots and the timer. A null entity ends the call before anything is done,
	 * including the effect at the end.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The zero-size box moved to (x, y, z) and inflated by 25 is the same cube the later
		// searches use. With no player in it the whole step is skipped, countdown included, so the
		// timer freezes while nobody is near; only the effect at the end still runs.
		if (!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate((25)), e -> true).isEmpty()) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// The box is a cube reaching 25 blocks each way from (x, y, z), not a sphere.
				// Every player inside it, and the caller itself, loses one from PaiMaiHang_ShiJian.
				// The distance sort has no effect on this loop.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player || entityiterator == entity) {
						VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// A host that is also a player passes the test only once, so its count
						// drops by exactly 1 per step.
						_vars.PaiMaiHang_ShiJian = ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) - 1);
						_vars.markSyncDirty();
					}
				}
			}
			// The outer test covers every count at or below 0, but settlement needs exactly 0, so
			// it runs once per round. The next step takes the count to -1, and from -1 to -199
			// nothing happens here, because bidding needs a count above 0.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) <= 0)) {
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) == 0)) {
					// Slots are checked in order 1 to 6, and only the first whose item type equals
					// the lot's is settled; counts and components are not compared. An air lot
					// matches the first empty slot, since an empty stack's item is air too.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1.getItem()))) {
						// The matched slot's companion string is what gets passed on; the other
						// branches pass JiPai2_1 to JiPai6_1 the same way.
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1_1));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Emptying the matched slot keeps it from being chosen again when the
							// next lot is taken from the first filled slot.
							_vars.PaiMaiHang_JiPai1 = ItemStack.EMPTY.copy();
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2.getItem()))) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2_1));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_JiPai2 = ItemStack.EMPTY.copy();
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3.getItem()))) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3_1));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_JiPai3 = ItemStack.EMPTY.copy();
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4.getItem()))) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4_1));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_JiPai4 = ItemStack.EMPTY.copy();
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5.getItem()))) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5_1));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_JiPai5 = ItemStack.EMPTY.copy();
							_vars.markSyncDirty();
						}
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6.getItem()))) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6_1));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_JiPai6 = ItemStack.EMPTY.copy();
							_vars.markSyncDirty();
						}
					} else {
						{
							Vec3 _center = new Vec3(x, y, z);
							// The lot is copied before the loop because each pass sets the host's
							// own lot to air; without this snapshot, every player after the first
							// would be handed air.
							ItemStack _auctionItem = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player) {
									// A player qualifies when jiage1 is above 0 and exactly equal
									// to jiage: jiage 150 with jiage1 150 qualifies, and jiage1 0
									// never does. The test is per player, so each qualifying
									// player in the box gets the item.
									if ((((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1) > 0)
											&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1) == (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage)))) {
										// The price is saved before jiage is zeroed further down.
										entityiterator.getPersistentData().putDouble("拍卖价格", (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage));
										if (entityiterator instanceof Player _player) {
											ItemStack _setstack = new ItemStack(VeldeniaModItems.PAI_MAI_ZHENG_MING.get()).copy();
											_setstack.setCount(1);
											// giveItemToPlayer inserts into the inventory and
											// drops at the player whatever does not fit.
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										{
											VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											// This has to come before the reset below, which
											// overwrites PaiPin; it keeps the player's copy of the
											// settled lot in PaiPin1.
											_vars.PaiMaiHang_PaiPin1 = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
											_vars.markSyncDirty();
										}
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Every player, qualifying or not, gets the snapshot lot
										// and has jiage, JingJia and jiage1 zeroed, so bids from
										// this round do not carry into the next.
										_vars.PaiMaiHang_PaiPin = _auctionItem.copy();
										_vars.PaiMaiHang_jiage = 0.0;
										_vars.PaiMaiHang_JingJia = 0;
										_vars.PaiMaiHang_jiage1 = 0.0;
										_vars.markSyncDirty();
									}
								}
								{
									// This block is outside the Player test, so the 14 chat fields
									// are cleared on every entity in the box, the host included.
									VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.PaiMaiHang_LiaoTian1 = "";
									_vars.PaiMaiHang_LiaoTian2 = "";
									_vars.PaiMaiHang_LiaoTian3 = "";
									_vars.PaiMaiHang_LiaoTian4 = "";
									_vars.PaiMaiHang_LiaoTian5 = "";
									_vars.PaiMaiHang_LiaoTian6 = "";
									_vars.PaiMaiHang_LiaoTian7 = "";
									_vars.PaiMaiHang_LiaoTian8 = "";
									_vars.PaiMaiHang_LiaoTian9 = "";
									_vars.PaiMaiHang_LiaoTian10 = "";
									_vars.PaiMaiHang_LiaoTian11 = "";
									_vars.PaiMaiHang_LiaoTian12 = "";
									_vars.PaiMaiHang_LiaoTian13 = "";
									_vars.PaiMaiHang_LiaoTian14 = "";
									_vars.markSyncDirty();
								}
								// These two writes repeat with the same values on each pass of the
								// loop. Afterwards the host has an empty owner string and an air
								// lot until a new lot is chosen at -200.
								entity.getPersistentData().putString("拍品主人", "");
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.PaiMaiHang_PaiPin = (new ItemStack(Blocks.AIR)).copy();
									_vars.markSyncDirty();
								}
							}
						}
					}
				}
				// A new round starts only at -200 and only while the world-wide PaiMaiHangShiJian
				// is at least 0; when that value is negative, the host's count keeps falling and
				// no lot is chosen. With one decrement per step and no bids, a round starting at
				// 200 settles after 200 steps and the next lot comes 200 steps later.
				if (VeldeniaModVariables.MapVariables.get(world).PaiMaiHangShiJian >= 0 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) <= -200) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.PaiMaiHang_ShiJian = 200;
						_vars.markSyncDirty();
					}
					// The next lot is a copy of the first slot, in order 1 to 6, whose item is not
					// air, and that slot's string goes under 拍品主人. In this method a slot is
					// emptied only when a lot matching it settles at 0.
					if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1.getItem()) == (ItemStack.EMPTY.getItem()))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1).copy();
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1_1));
					} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2.getItem()) == (ItemStack.EMPTY.getItem()))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2).copy();
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2_1));
					} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3.getItem()) == (ItemStack.EMPTY.getItem()))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3).copy();
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3_1));
					} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4.getItem()) == (ItemStack.EMPTY.getItem()))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4).copy();
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4_1));
					} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5.getItem()) == (ItemStack.EMPTY.getItem()))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5).copy();
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5_1));
					} else if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6.getItem()) == (ItemStack.EMPTY.getItem()))) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6).copy();
							_vars.markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6_1));
					} else {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// When every slot is empty, a random item from the
							// veldenia:paimaihang tag becomes the lot, and an empty or unknown
							// tag yields air. Each draw uses a fresh unseeded RandomSource.
							_vars.PaiMaiHang_PaiPin = (new ItemStack(BuiltInRegistries.ITEM
									.getOrCreateTag(
											ItemTags.create(ResourceLocation.parse("veldenia:paimaihang")))
									.getRandomElement(RandomSource.create())
									.orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()))
									.copy();
							_vars.markSyncDirty();
						}
						// A lot drawn from the tag gets an empty owner string.
						entity.getPersistentData().putString("拍品主人", "");
					}
					{
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player) {
								{
									VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.PaiMaiHang_ShiJian = 200;
									// This reads the host's lot that was written just above, so
									// every nearby player ends up with the same new lot and the
									// same count of 200 as the host.
									_vars.PaiMaiHang_PaiPin = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
									_vars.PaiMaiHang_jiage1 = 0.0;
									_vars.markSyncDirty();
								}
								// Called once for each player, after that player's lot, count and
								// jiage1 have been written.
								PaiMaiHangJiage1Procedure.execute(entity, entityiterator);
							}
						}
					}
				}
			}
			// Bidding runs only while the host's count is above 0, so nothing bids at settlement
			// or during the pause that follows it.
			if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) > 0))) {
				// 竞价ke in the host's persistent data counts steps; a missing key reads as 0, so
				// the first step stores 1.
				entity.getPersistentData().putDouble("竞价ke", (entity.getPersistentData().getDouble("竞价ke") + 1));
				if ((entity.getPersistentData().getDouble("竞价ke") >= 20)) {
					// There is one roll every 20 counted steps with about an 8% chance, so on
					// average a hit comes once in 20 / 0.08 = 250 steps.
					if ((Math.random() <= 0.08)) {
						{
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator instanceof Player) {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										// Each player's jiage grows by that player's own JingJia:
										// 100 with a JingJia of 10 becomes 110, and a JingJia of 0
										// leaves it unchanged.
										_vars.PaiMaiHang_jiage = ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage)
												+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JingJia));
										// Setting both the player's and the host's count back to
										// 200 restarts the countdown, so each hit extends the
										// round by a full 200 steps.
										_vars.PaiMaiHang_ShiJian = 200;
										_vars.markSyncDirty();
									}
									{
										VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_ShiJian = 200;
										_vars.markSyncDirty();
									}
								}
								// fill the first empty chat line; when all are full, start over from line 1
								if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian1)).equals("")) {
									// This chain is outside the Player test, so it writes a chat
									// line on every entity in the box, not only on players.
									if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian2)).equals("")) {
										if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian3)).equals("")) {
											if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian4)).equals("")) {
												if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian5)).equals("")) {
													if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian6)).equals("")) {
														if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian7)).equals("")) {
															if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian8)).equals("")) {
																if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian9)).equals("")) {
																	if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian10)).equals("")) {
																		if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian11)).equals("")) {
																			if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian12)).equals("")) {
																				if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian13)).equals("")) {
																					if (!((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian14)).equals("")) {
																						{
																							VeldeniaModVariables.PlayerVariables _vars = entityiterator
																									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																							// Mth.nextInt includes both ends, so the number is
																							// between 1 and 30; for an int, the ##.## pattern
																							// prints no fraction, so 7 gives "7". Each draw
																							// makes a new RandomSource.
																							_vars.PaiMaiHang_LiaoTian1 = (new DecimalFormat("##.##"))
																									.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																							_vars.PaiMaiHang_LiaoTian2 = "";
																							_vars.PaiMaiHang_LiaoTian3 = "";
																							_vars.PaiMaiHang_LiaoTian4 = "";
																							_vars.PaiMaiHang_LiaoTian5 = "";
																							_vars.PaiMaiHang_LiaoTian6 = "";
																							_vars.PaiMaiHang_LiaoTian7 = "";
																							_vars.PaiMaiHang_LiaoTian8 = "";
																							_vars.PaiMaiHang_LiaoTian9 = "";
																							_vars.PaiMaiHang_LiaoTian10 = "";
																							_vars.PaiMaiHang_LiaoTian11 = "";
																							_vars.PaiMaiHang_LiaoTian12 = "";
																							_vars.PaiMaiHang_LiaoTian13 = "";
																							_vars.PaiMaiHang_LiaoTian14 = "";
																							_vars.markSyncDirty();
																						}
																					} else {
																						{
																							VeldeniaModVariables.PlayerVariables _vars = entityiterator
																									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																							_vars.PaiMaiHang_LiaoTian14 = (new DecimalFormat("##.##"))
																									.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																							_vars.markSyncDirty();
																						}
																					}
																				} else {
																					{
																						VeldeniaModVariables.PlayerVariables _vars = entityiterator
																								.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																						_vars.PaiMaiHang_LiaoTian13 = (new DecimalFormat("##.##"))
																								.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																						_vars.markSyncDirty();
																					}
																				}
																			} else {
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entityiterator
																							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					_vars.PaiMaiHang_LiaoTian12 = (new DecimalFormat("##.##"))
																							.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																					_vars.markSyncDirty();
																				}
																			}
																		} else {
																			{
																				VeldeniaModVariables.PlayerVariables _vars = entityiterator
																						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																				_vars.PaiMaiHang_LiaoTian11 = (new DecimalFormat("##.##"))
																						.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																				_vars.markSyncDirty();
																			}
																		}
																	} else {
																		{
																			VeldeniaModVariables.PlayerVariables _vars = entityiterator
																					.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																			_vars.PaiMaiHang_LiaoTian10 = (new DecimalFormat("##.##"))
																					.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																			_vars.markSyncDirty();
																		}
																	}
																} else {
																	{
																		VeldeniaModVariables.PlayerVariables _vars = entityiterator
																				.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																		_vars.PaiMaiHang_LiaoTian9 = (new DecimalFormat("##.##"))
																				.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																		_vars.markSyncDirty();
																	}
																}
															} else {
																{
																	VeldeniaModVariables.PlayerVariables _vars = entityiterator
																			.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																	_vars.PaiMaiHang_LiaoTian8 = (new DecimalFormat("##.##"))
																			.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																	_vars.markSyncDirty();
																}
															}
														} else {
															{
																VeldeniaModVariables.PlayerVariables _vars = entityiterator
																		.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																_vars.PaiMaiHang_LiaoTian7 = (new DecimalFormat("##.##"))
																		.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
																_vars.markSyncDirty();
															}
														}
													} else {
														{
															VeldeniaModVariables.PlayerVariables _vars = entityiterator
																	.getData(VeldeniaModVariables.PLAYER_VARIABLES);
															_vars.PaiMaiHang_LiaoTian6 = (new DecimalFormat("##.##"))
																	.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
															_vars.markSyncDirty();
														}
													}
												} else {
													{
														VeldeniaModVariables.PlayerVariables _vars = entityiterator
																.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														_vars.PaiMaiHang_LiaoTian5 = (new DecimalFormat("##.##"))
																.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
														_vars.markSyncDirty();
													}
												}
											} else {
												{
													VeldeniaModVariables.PlayerVariables _vars = entityiterator
															.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													_vars.PaiMaiHang_LiaoTian4 = (new DecimalFormat("##.##"))
															.format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
													_vars.markSyncDirty();
												}
											}
										} else {
											{
												VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.PaiMaiHang_LiaoTian3 = (new DecimalFormat("##.##")).format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
												_vars.markSyncDirty();
											}
										}
									} else {
										{
											VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
											_vars.PaiMaiHang_LiaoTian2 = (new DecimalFormat("##.##")).format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
											_vars.markSyncDirty();
										}
									}
								} else {
									{
										VeldeniaModVariables.PlayerVariables _vars = entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES);
										_vars.PaiMaiHang_LiaoTian1 = (new DecimalFormat("##.##")).format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!";
										_vars.markSyncDirty();
									}
								}
							}
						}
					}
					// The counter resets after every 20th step whether or not the roll hit, so
					// each new roll needs another 20 steps.
					entity.getPersistentData().putDouble("竞价ke", 0);
				}
			}
		}
		// This runs on every call with a non-null living entity, even when no player is near. The
		// 60-tick (3-second) effect is renewed at each step, so it lasts only as long as calls
		// keep coming.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.level().isClientSide() == false)) {
			// Amplifier 5 is Resistance VI, which at 20% per level cancels ordinary damage. The
			// two false flags make the effect non-ambient and hide its particles.
			_livEnt.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 5, (false), (false)));
		}
	}
}

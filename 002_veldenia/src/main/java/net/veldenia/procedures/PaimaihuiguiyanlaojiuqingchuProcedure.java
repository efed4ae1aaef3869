/*
 * Runs one step of an auction held by the given entity, and acts only while a player is within 25
 * blocks of (x, y, z) on each axis. Each call lowers a countdown in the PLAYER_VARIABLES
 * attachment by 1, on the auctioneer and on nearby players. When the auctioneer's copy reaches
 * exactly 0 the current lot is settled, and once it falls to -200 the next lot is chosen and the
 * countdown goes back to 200. While the countdown is positive, random simulated bids raise each
 * nearby player's price and fill a fourteen-line message log. The auctioneer's attachment holds
 * the lot, six consignment slots and the master countdown, and nearby players get copies of the
 * lot and countdown.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class PaimaihuiguiyanlaojiuqingchuProcedure {
	/**
	 * The entity argument is the auctioneer, and (x, y, z) is the center of every search below.
	 * State is kept in two places: the PLAYER_VARIABLES attachment, read through getData on the
	 * auctioneer and on other entities alike, and each entity's persistent NBT. A null entity
	 * makes the call do nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// getEntityScore returns 0 both when the objective 拍卖柜员 does not exist and when the entity
		// holds 0 in it, so the entity is removed on the server in either case. Removal does not
		// end this call, and the steps below still run for this invocation.
		if (getEntityScore("拍卖柜员", entity) == 0) {
			if (!entity.level().isClientSide())
				entity.discard();
		}
		// Resistance is re-applied on every server-side call for 60 ticks at amplifier 5, with
		// ambient and particles off. In vanilla that amplifier blocks all damage resistance
		// applies to, so the effect stays on as long as calls come at least once every 60 ticks.
		if (entity instanceof LivingEntity livingEntity) {
			if (!livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 5, false, false));
		}
		// The box is a zero-size AABB moved to (x, y, z) and grown by 25 in every direction, a
		// 50-block cube. With no player inside it nothing else runs, so the countdown, settlement
		// and bidding all pause while the area is empty. Every later scan rebuilds the same cube
		// around the same center.
		if ((!world.getEntitiesOfClass(Player.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(25), e -> true).isEmpty()) == true) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// This decrements the timer on every player in the box and on the auctioneer
				// itself. If the auctioneer itself lies in the box, its own timer drops by 1 here,
				// and that value drives the checks below.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				// Sorting nearest first only sets the order in which entries are processed, and
				// nothing below depends on it.
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof Player || entityiterator == entity) {
						// Players and the auctioneer each keep their own copy of the countdown and
						// are lowered separately here. The players' copies are overwritten with
						// 200 whenever a new round starts or a simulated bid lands.
						double _setval = ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) - 1);
						entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian = _setval;
						entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// Only the auctioneer's own countdown picks the phase. Rounds start at 200 and each
			// call lowers it by exactly 1, so it passes through 0 once per round. Settlement runs
			// on that single call, and the calls from -1 down to -199 do nothing here until the
			// -200 check below.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) <= 0) {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) == 0) {
					// The lot is matched against the six consignment slots in order, comparing
					// Item identity only, so count and other stack data are ignored and the first
					// slot holding the same item is taken. For example, if slots 2 and 4 both hold
					// the lot's item, only slot 2 is passed on and emptied. The matched slot's
					// companion string, such as PaiMaiHang_JiPai1_1 for slot 1, goes to
					// PaiMaiChengGongProcedure. Emptying the slot keeps it from being chosen again
					// as a lot at -200.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1
							.getItem())) == true) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1_1));
						{
							ItemStack _setval = ItemStack.EMPTY.copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1 = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						boolean onekuai = false;
						onekuai = true;
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2
							.getItem())) == true) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2_1));
						{
							ItemStack _setval = ItemStack.EMPTY.copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2 = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						boolean twokuai = false;
						twokuai = true;
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3
							.getItem())) == true) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3_1));
						{
							ItemStack _setval = ItemStack.EMPTY.copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3 = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						boolean threekuai = false;
						threekuai = true;
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4
							.getItem())) == true) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4_1));
						{
							ItemStack _setval = ItemStack.EMPTY.copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4 = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						boolean fourkuai = false;
						fourkuai = true;
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5
							.getItem())) == true) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5_1));
						{
							ItemStack _setval = ItemStack.EMPTY.copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5 = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						boolean fivekuai = false;
						fivekuai = true;
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin.getItem()) == (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6
							.getItem())) == true) {
						PaiMaiChengGongProcedure.execute(world, x, y, z, entity, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6_1));
						{
							ItemStack _setval = ItemStack.EMPTY.copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6 = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						boolean siexkuai = false;
						siexkuai = true;
					} else {
						{
							// This branch runs when the lot matches no consignment slot, such as a
							// lot drawn from the item tag. Pricing, the reward and the reset of
							// each player's round fields all happen inside this loop.
							Vec3 _center = new Vec3(x, y, z);
							// The lot is copied before the loop because each pass of the loop
							// empties the auctioneer's lot. Without this snapshot, every player
							// visited after the first pass would receive an empty lot.
							ItemStack _auctionItem = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only players take part in pricing. Other entities in the cube go
								// straight on to the log clearing below.
								if (entityiterator instanceof Player) {
									// A player wins when PaiMaiHang_jiage1 is positive and equals
									// PaiMaiHang_jiage. For example, jiage1 = 150 with jiage = 150
									// wins, while jiage1 = 150 with jiage = 170, or jiage1 = 0,
									// does not.
									if ((((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1) > 0)
											&& ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1) == (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage)))) {
										// The winning price goes into the player's persistent NBT
										// under 拍卖价格, outside the attachment.
										entityiterator.getPersistentData().putDouble("拍卖价格", (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												// On the server, playSound with a null player sends
												// the level-up sound to nearby clients. On the
												// client, playLocalSound plays it only there. Either
												// way the sound comes from the auction center, not
												// from the winner.
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.levelup")), SoundSource.NEUTRAL, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.player.levelup")), SoundSource.NEUTRAL, 1, 1, false);
											}
										}
										// The outer Player test already holds here, so this
										// pattern only binds the typed variable.
										if (entityiterator instanceof Player player) {
											// One PAI_MAI_ZHENG_MING is given. giveItemToPlayer
											// drops it into the world when the inventory has no
											// room for it.
											ItemStack _setstack = (new ItemStack(VeldeniaModItems.PAI_MAI_ZHENG_MING.get())).copy();
											_setstack.setCount(1);
											ItemHandlerHelper.giveItemToPlayer(player, _setstack);
										}
										{
											// The winner's own lot is copied into
											// PaiMaiHang_PaiPin1. This has to run before the next
											// block overwrites PaiMaiHang_PaiPin with the
											// snapshot.
											ItemStack _setval = (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
											entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin1 = _setval;
											entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
										}
									}
									{
										// Every player, winner or not, then receives the snapshot
										// lot, and has PaiMaiHang_jiage, PaiMaiHang_JingJia and
										// PaiMaiHang_jiage1 set back to 0.
										ItemStack _setval = _auctionItem.copy();
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										double _setval = 0;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										double _setval = 0;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JingJia = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										double _setval = 0;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
								{
									// The Player test closed just above, so this clear and the
									// thirteen after it run for every entity in the cube, the
									// auctioneer included. Together they empty log lines
									// PaiMaiHang_LiaoTian1 to PaiMaiHang_LiaoTian14.
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian1 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian2 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian3 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian4 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian5 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian6 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian7 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian8 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian9 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian10 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian11 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian12 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian13 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									String _setval = "";
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian14 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								// These writes target the auctioneer, yet they sit inside the loop
								// and so repeat once per entity found. The first pass already
								// clears the owner under 拍品主人 and the lot, and later passes write
								// the same values.
								entity.getPersistentData().putString("拍品主人", "");
								{
									// A stack built from Blocks.AIR is empty, which is the state
									// the slot checks below treat as holding no item.
									ItemStack _setval = new ItemStack(Blocks.AIR).copy();
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
									entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
							}
						}
					}
				}
				// A new round starts only when the world-level PaiMaiHangShiJian is at least 0 and
				// the auctioneer's countdown is at or below -200. If the map value is negative,
				// the countdown keeps falling by one per call and no lot starts. For example,
				// after settlement at 0, 200 more calls bring the countdown to -200 and this
				// branch runs.
				if ((VeldeniaModVariables.MapVariables.get(world).PaiMaiHangShiJian >= 0)
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) <= -200)) {
					{
						// The countdown is reset first, so the bidding block further down sees a
						// positive value in this same call.
						double _setval = 200;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Consignment slots are checked in order from 1 to 6, and the first whose item
					// is not air becomes the lot as a copy. Its companion string is stored as 拍品主人
					// in the auctioneer's persistent NBT. The slot keeps its stack here and is
					// emptied only by the settlement branch above, once a lot matches it.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1.getItem()) == (ItemStack.EMPTY.getItem())) == false) {
						{
							ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai1_1);
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2.getItem()) == (ItemStack.EMPTY.getItem())) == false) {
						{
							ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai2_1);
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3.getItem()) == (ItemStack.EMPTY.getItem())) == false) {
						{
							ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai3_1);
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4.getItem()) == (ItemStack.EMPTY.getItem())) == false) {
						{
							ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai4_1);
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5.getItem()) == (ItemStack.EMPTY.getItem())) == false) {
						{
							ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai5_1);
					} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6.getItem()) == (ItemStack.EMPTY.getItem())) == false) {
						{
							ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						entity.getPersistentData().putString("拍品主人", entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JiPai6_1);
					} else {
						{
							// With no consignments left, a random item comes from the
							// veldenia:paimaihang item tag, with a stack count of 1. An empty tag
							// falls back to air, which leaves the round with an empty lot. A fresh
							// unseeded RandomSource is created on each pick.
							ItemStack _setval = new ItemStack((ItemLike) BuiltInRegistries.ITEM.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:paimaihang")))
									.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)).value()).copy();
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						// A lot drawn from the tag has no owner string, so 拍品主人 is set empty.
						entity.getPersistentData().putString("拍品主人", "");
					}
					{
						// Every player in the cube moves to the new round: countdown 200, its own
						// copy of the new lot, and PaiMaiHang_jiage1 set to 0.
						// PaiMaiHangJiage1Procedure then runs with the auctioneer and that player,
						// after those fields are already set.
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof Player) {
								{
									double _setval = 200;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									ItemStack _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin).copy();
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_PaiPin = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								{
									double _setval = 0;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage1 = _setval;
									entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
								}
								PaiMaiHangJiage1Procedure.execute(entity, entityiterator);
							}
						}
					}
				}
			}
			// Simulated bidding runs only while the auctioneer's countdown is positive and a
			// player is near. The counter 竞价ke in the auctioneer's persistent NBT rises by 1 per
			// call, and each time it reaches 20 one random roll is made.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian) > 0) {
				entity.getPersistentData().putDouble("竞价ke", ((entity.getPersistentData().getDouble("竞价ke")) + 1));
				if ((entity.getPersistentData().getDouble("竞价ke")) >= 20) {
					// The roll passes about 8% of the time, and the counter is reset whether or
					// not it passes. On average that gives one simulated bid per 20 / 0.08 = 250
					// calls.
					if ((Math.random()) <= 0.08) {
						{
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Each player's PaiMaiHang_jiage grows by that player's own
								// PaiMaiHang_JingJia, so a player whose JingJia is 0 sees no
								// change. Both that player's countdown and the auctioneer's go
								// back to 200. Each bid therefore restarts the countdown, and
								// settlement comes only after 200 calls pass without a successful
								// roll.
								if (entityiterator instanceof Player) {
									{
										double _setval = ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage)
												+ (entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_JingJia));
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_jiage = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										double _setval = 200;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										double _setval = 200;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_ShiJian = _setval;
										entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
								// The Player test closed just above, so every entity in the cube
								// gets the message, the auctioneer included. It goes into the
								// first empty line among PaiMaiHang_LiaoTian1 to
								// PaiMaiHang_LiaoTian14. The leading number comes from Mth.nextInt
								// with bounds 1 and 30, both included, and DecimalFormat "##.##"
								// prints such whole numbers with no decimals, so 7 becomes "7".
								if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian1).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian1 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian2).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian2 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian3).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian3 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian4).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian4 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian5).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian5 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian6).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian6 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian7).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian7 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian8).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian8 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian9).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian9 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian10).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian10 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian11).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian11 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian12).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian12 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian13).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian13 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else if ((entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian14).equals("")) {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian14 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								} else {
									{
										String _setval = (new DecimalFormat("##.##").format(Mth.nextInt(RandomSource.create(), 1, 30)) + "号买家竞价一次!");
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian1 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian2 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian3 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian4 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian5 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian6 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian7 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian8 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian9 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian10 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian11 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian12 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian13 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
									{
										String _setval = "";
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).PaiMaiHang_LiaoTian14 = _setval;
										entityiterator.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
									}
								}
							}
						}
					}
					// The reset sits outside the random test, so a failed roll also starts a fresh
					// wait of 20 calls.
					entity.getPersistentData().putDouble("竞价ke", 0);
				}
			}
		}
	}

	/**
	 * The objective is looked up by name on the entity's level scoreboard, and the score is read
	 * under the entity's scoreboard name. getOrCreatePlayerScore adds a zero entry when none
	 * exists, so a first read also registers the entity in the objective. A missing objective
	 * returns 0 without creating anything.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}
}

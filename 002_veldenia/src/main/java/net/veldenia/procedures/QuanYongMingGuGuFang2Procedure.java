/*
 * Runs one step of a timed crafting run for a player and settles its outcome, with all state kept
 * in the player's PLAYER_VARIABLES attachment and in two scoreboard objectives named 中途加材料1 and
 * 中途加材料2. Each call with LianGu set refreshes an effect and bumps lg_ke. When GuFang is 328, lg_ke
 * is turned into LianGuJinDu progress. Between progress 20–40 and 50–70 the open menu's slots 0–7
 * must hold set materials, which marks the matching objective with 1. Missing a window by 40 or 70
 * fails the run, while reaching 100 with both marks rolls a success chance that either places a
 * product in slot 9 or damages the player.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields of its own. Each call reads and writes the player attachment, the scoreboard and
 * the open menu's slots directly, so a call sees whatever an earlier call left there.
 */
public class QuanYongMingGuGuFang2Procedure {
	/**
	 * Returns at once for a null entity, and does nothing further unless LianGu is set. Inside,
	 * the steps run in a fixed order: progress update, completion at 100, the two material checks,
	 * then the failures at 40 and 70. A material check therefore gets its chance before the
	 * failure test on the same progress value. Menu steps only act when the entity is a Player
	 * whose containerMenu is a MenuAccessor, with slot indices 0–17 taken as present.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates the whole procedure. Every ending below (success, failure at 100, or
		// failure at 40 or 70) clears it, so later calls do nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applied only on the logical server, for 10 ticks at amplifier 0 with the ambient and
			// particle flags false. It is re-applied on each call, so it stays on only while calls
			// keep coming within 10 ticks of each other.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is incremented on every call while LianGu is set, even when GuFang is not
				// 328; in that case it just keeps growing, because only the branch below resets
				// it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 328 drives progress and the material checks. For any other value, a call
			// adds the effect and increments lg_ke and nothing else.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 328) {
				// one point of progress every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// lg_ke goes back to 0 each time progress rises, so progress grows by at
						// most one per call. Within this procedure LianGuJinDu is only ever raised
						// by one or set to 0, which is why the equality tests against 40, 70 and
						// 100 below cannot be stepped over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The run's state is cleared before the outcome is decided. Since progress is now
				// 0, the later checks in this same call (windows 20–40 and 50–70, failures at 40
				// and 70) all stay inactive.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both objectives must read exactly 1, one from each material window. If
					// either does not, the reset above is the whole result: no item, no damage, no
					// message, and the scores are left as they are.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4 + 0.0005 per point of liupai_liandao + 0.01
						// per point of LianGuChengGongLv. For example, liupai_liandao 200 and
						// LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. With LianGuChengGongLv
						// at 0, liupai_liandao 1200 reaches 1.0, and since Math.random() is below
						// 1.0 the roll then always passes.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. If the player has no matching
								// menu open, nothing is placed, yet the run still counts as a
								// success.
								final int _slotid = 9;
								// A fresh single item built from the registered QUAN_YONG_MING_GU
								// entry. The count is forced to 1 before it is placed.
								final ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_YONG_MING_GU.get()).copy();
								_setstack.setCount(1);
								if (entity instanceof Player _player && (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor)) {
									if (_accessor.getSlots().get(_slotid).getItem().isEmpty())
										_accessor.getSlots().get(_slotid).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// Pushes the changed slot contents out through the vanilla
									// menu sync, so the player's open screen shows the new item in
									// slot 9 or the updated inventory.
									_player.containerMenu.broadcastChanges();
								}
							}
							// Sent only from the logical server side, as a chat line rather than
							// an action-bar message, because the second argument is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao. At 0.0005 per point, that
								// raises the chance of later runs by 0.004 each time.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// The objective is created when missing so the set call always has
								// a target. Resetting both marks to 0 lets the next run pass
								// through both material windows again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Slots 10–17 are emptied without being returned, so any items that
							// stage 1 kept there are used up on success. This happens only when
							// the same kind of menu is still open.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								{
									final int _slotid = 10;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 11;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 12;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 13;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 14;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 15;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 16;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 17;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept materials in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// The outer check only needs a Player. When no MenuAccessor menu
								// is open, the stack is a copy of EMPTY and getAmountInGUISlot
								// returns 0, so an empty stack is handed over.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(10).getItem()
										: ItemStack.EMPTY)).copy();
								// The count comes from getAmountInGUISlot, which reads the same
								// slot, so the copy carries the slot's full stack size.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(11).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(12).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(13).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(14).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(15).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(16).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(17).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The clearing must come after the eight hand-backs above. Each copy
							// was taken while the slot still held its item, and emptying first
							// would have returned nothing.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								{
									final int _slotid = 10;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 11;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 12;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 13;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 14;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 15;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 16;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 17;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage equal to zhuanshu × 10. For example, zhuanshu 3 deals
							// 30 damage, and zhuanshu 0 deals none.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not taken down from its current
								// value. With zhuanshu 3 it becomes zuida_hunpo − 30 no matter how
								// many failures came before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Both marks return to 0 on failure as well, so a new run starts
								// with both material windows open.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// first mid-way material check, between progress 20 and 40
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// The window is inclusive at both ends. Because this check runs before the
					// failure test at 40, supplying the materials on the very call that reaches 40
					// still counts.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Needs slots 0–2 empty, slot 3 one LIU_SHUI_GU, slot 4 exactly 64
						// diamonds, and slots 5, 6 and 7 one SHUI_GUANG_GU each. Every count must
						// match exactly, so 63 diamonds or two of an item fails. With no matching
						// menu, every read is EMPTY, which reads as air with count 0, so slot 3
						// fails and a menu is required.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
								? _slotsIdx.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(1).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(2).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIU_SHUI_GU.get()
								&& getAmountInGUISlot(entity, 3) == 1
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Items.DIAMOND
								&& getAmountInGUISlot(entity, 4) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 5) == 1
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 6) == 1
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
										? _slotsIdx.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
								&& getAmountInGUISlot(entity, 7) == 1
										? 1
										: 0) == 1) {
							{
								// The mark is set first. Once it reads 1, the guard above skips
								// this whole branch on later calls in the window, so the slots are
								// checked and consumed only once per run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// enchanted inputs are kept in slots 13-17 instead of being consumed
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
									? _slotsIdx.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								// Slot 3 is copied to slot 13, and likewise 4 to 14, 5 to 15, 6 to
								// 16 and 7 to 17. A copy is made only when the source item carries
								// either enchantment at a nonzero level. The copy replaces
								// whatever the target slot held.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
									ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(3).getItem()
											: ItemStack.EMPTY))).copy();
									// The count is the source slot's full count. For slot 4 that
									// is 64, so all 64 diamonds are kept, not one.
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									Slot _slt = _mat.getSlots().get(13);
									_slt.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The enchantment lookups use getOrThrow on the registry. Both
							// veldenia enchantment keys must be registered in the world's registry
							// access, or this check throws.
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
									? _slotsIdx.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
									ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(4).getItem()
											: ItemStack.EMPTY))).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									Slot _slt = _mat.getSlots().get(14);
									_slt.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
									? _slotsIdx.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
									ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(5).getItem()
											: ItemStack.EMPTY))).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									Slot _slt = _mat.getSlots().get(15);
									_slt.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
									? _slotsIdx.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
									ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(6).getItem()
											: ItemStack.EMPTY))).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									Slot _slt = _mat.getSlots().get(16);
									_slt.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
									? _slotsIdx.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
									ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx
											? _slotsIdx.getSlots().get(7).getItem()
											: ItemStack.EMPTY))).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									Slot _slt = _mat.getSlots().get(17);
									_slt.set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 0–7 are cleared only after the enchanted copies above were
							// taken from them. Reversing the order would copy empty stacks into
							// 13–17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								{
									final int _slotid = 0;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 1;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 2;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 3;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 4;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 5;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 6;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 7;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// second mid-way material check, between progress 50 and 70
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// Same inclusive pattern as the first check. This one runs before the failure
					// test at 70, so materials supplied exactly at 70 still count.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Needs slots 0, 1 and 2 to hold exactly 64 GUCAIYUANSHI each, and slots
						// 3–7 to be empty.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 1) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 64
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 3) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 4) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 5) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsIdx ? _slotsIdx.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 7) == 0
										? 1
										: 0) == 1) {
							{
								// Setting the mark to 1 both closes this window for later calls
								// and supplies the second of the two marks tested at progress 100.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Unlike stage 1, no enchantment test is made here. All eight input
							// slots are simply emptied and nothing is copied into 10–17.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								{
									final int _slotid = 0;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 1;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 2;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 3;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 4;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 5;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 6;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								{
									final int _slotid = 7;
									final ItemStack _setstack = ItemStack.EMPTY;
									Slot _slt = _mat.getSlots().get(_slotid);
									_slt.set(_setstack);
								}
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Progress passes through 40 exactly once per run, so this fires at most once. It
				// does not fire if the stage 1 check above set the mark on this or an earlier
				// call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Uses the same damage and hunpo formula as the failed roll at 100. For
					// example, zhuanshu 2 means 20 damage and hunpo set to zuida_hunpo − 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// For each slot from 10 to 17, the item is copied, given to the player, and
					// only then cleared, so nothing is lost between the two steps. This hands back
					// anything stage 1 stored there.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ending the run here sets progress to 0, so the failure test at 70 below
						// cannot also fire in this call. Clearing LianGu makes later calls stop at
						// the first check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Mirrors the failure at 40 for the second window. It is reachable only after the
				// stage 1 mark was set, since otherwise the run would already have ended at 40.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns any items that stage 1 kept in slots 10–17, since stage 2 never
					// touches those slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Same reset as the failure at 40, which ends the run and blocks further
						// calls until LianGu is set again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise it reads the entry for the entity's
	 * scoreboard name through getOrCreatePlayerScore, which adds an entry when none exists. So a
	 * first read can create a score of 0 instead of only reading one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns 0 for a non-player, or when the open menu is not a MenuAccessor. Otherwise it
	 * returns the stack count in the given slot, which is 0 for an empty slot. The index must be a
	 * valid slot of that menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gui && _gui.getSlots().get(sltid).getItem() != null)
			return _gui.getSlots().get(sltid).getItem().getCount();
		return 0;
	}
}

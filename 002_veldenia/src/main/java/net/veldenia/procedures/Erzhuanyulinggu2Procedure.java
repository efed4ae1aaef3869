/*
 * Advances one refinement run held in the player's variable attachment and settles it. Each call
 * with LianGu set reapplies a short effect and counts lg_ke, and when GuFang is 314 that count is
 * turned into LianGuJinDu progress. A scoreboard objective, named by the escaped string, acts as a
 * per-player flag: it is set to 1 when the mid-run materials are taken from the open menu and set
 * back to 0 when a run ends. At progress 100, a run with the flag set rolls for success, which
 * puts out a YU_LING_GU_2 item, or for failure, which hurts the player and hands back the stacks
 * held in slots 10 to 17; reaching 70 without the flag fails the run the same way. Slot reads and
 * writes go through the player's open container menu when it is a MenuAccessor, and the two
 * helpers at the end read the flag score and a slot's count.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and keeps no state of its own; everything a run needs lives in the
 * player's attachment, the scoreboard and the open menu.
 */
public class Erzhuanyulinggu2Procedure {
	/**
	 * Runs one step of the refinement for the given entity, using the world only for the
	 * damage-type and enchantment registries. The steps run in a fixed order: completion at 100,
	 * then the material window, then the check at 70. Because of that order, one call can both
	 * take the materials and pass the failure check when progress is exactly 70.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or scoreboard access.
		if (entity == null)
			return;
		// Nothing happens unless LianGu is true; both end-of-run paths set it back to false, so
		// once a run is settled later calls stop here.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with no ambient flag and no particles, and
			// it is added only on the server side. Because it is reapplied on every call while
			// LianGu holds, it stays on only as long as calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows by one on every call with LianGu set, even when GuFang is not 314
				// and no progress is made from it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below runs only when GuFang equals 314; other values leave the counter
			// rising but never touch progress, slots or the scoreboard.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 314) {
				// One progress point every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke to zero before adding progress restarts the count, so
						// each progress point needs a fresh run of calls rather than one point per
						// call once the threshold is first passed.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This is checked right after the increment, so the call that moves progress from
				// 99 to 100 settles the run. Progress, GuFang and LianGu are cleared first, so
				// both outcomes below start from a closed run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Success or failure is decided only when the flag score is 1. With any other
					// score, only the resets above take effect, and the run ends with no product,
					// no refund and no message.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Success chance grows with refinement path level and success-rate bonus
						if (Math.random() < 0.8 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) * 0.002 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv) * 0.01) {
							// With liupai_liandao 50 and LianGuChengGongLv 5, the chance tested
							// above is 0.8 + 0.1 + 0.05 = 0.95; once the sum reaches 1,
							// Math.random(), which stays below 1, always passes. Slot 0 is emptied
							// only when its item carries the ben_ming_gu enchantment at a nonzero
							// level, and getOrThrow throws if that enchantment is not in the
							// registry.
							if ((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								// broadcastChanges sends the changed slots to the client, and each
								// menu edit in this method is followed by it for the same reason.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is always a single item, whatever the inputs held.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU_2.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat rather than the action bar, since the
							// overlay flag is false, and it is sent only on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 2, which adds 0.004 to the
								// chance of every later run.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The flag is reset to 0 so the next run must add its materials
								// again. If the objective is missing, it is first created as a
								// dummy integer objective titled with the same escaped string.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								// The score is keyed by the entity's scoreboard name, the same
								// holder that getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks in slots 10 to 17, including the copies
							// stored when the materials were taken, are emptied without being
							// handed back; only the failure paths return them.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept items in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Each of these eight blocks hands back the stack from one slot,
								// 10 through 17, as a copy set to that slot's count.
								// giveItemToPlayer puts the stack into the inventory and drops
								// whatever does not fit. The slots are cleared only after all
								// eight copies are made.
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr
										? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY
										: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing comes after all eight hand-backs; doing it first would hand
							// back empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage is zhuanshu times 10, of the generic type, so zhuanshu 3
							// deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set, not lowered, to zuida_hunpo minus the same amount:
								// with zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever
								// hunpo was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared here just as in the success branch, so a
								// failed run also needs fresh materials next time.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress the mid-refinement materials can be added (five each in slots 3-5, slots 6 and 7 empty)
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// The window opens at 50 progress, and the upper bound of 70 is tested in the
					// condition below, so the range is inclusive at both ends.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) {
						// Each of slots 3, 4 and 5 must hold exactly five of its item, not five or
						// more, and slots 6 and 7 must hold air with count 0. If the open menu is
						// not a MenuAccessor, every slot reads as empty and the test fails. For
						// example, at 60 progress with five of each item, the flag is set and the
						// materials are taken in this same call.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _plr
								? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAISHOUWANGLINGROU.get()) && getAmountInGUISlot(entity, 3) == 5
								&& (entity instanceof Player _plr
								? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAISHOUWANGLINGPI.get()
								&& getAmountInGUISlot(entity, 4) == 5
								&& (entity instanceof Player _plr
								? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.BAISHOUWANGLINGYAN.get()
								&& getAmountInGUISlot(entity, 5) == 5
								&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
										.asItem()
								&& getAmountInGUISlot(entity, 6) == 0
								&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Blocks.AIR
										.asItem()
								&& getAmountInGUISlot(entity, 7) == 0
								? true
								: false) == true) {
							{
								// Setting the flag first keeps the window from firing again on
								// later calls, since its guard requires the score not to be 1. It
								// also keeps the check at 70 from failing the run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Protected items in slots 2-7 are copied to slots 12-17
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// Slot 2 goes to slot 12 and is then emptied; setting slot 12
								// overwrites whatever it held.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// A slot counts as kept when its item has either the ben_ming_gu or
							// the lian_gu_shi_bao_liu enchantment at a nonzero level, and both
							// registry lookups throw if the enchantment is missing.
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								// The copy must be made before slot 3 is emptied along with the
								// others further down; clearing those slots first would store
								// empty stacks in slots 13 to 17.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									// Each source slot maps to the slot ten above it: 3 goes to 13
									// here, 4 to 14, 5 to 15, and so on up to 7 going to 17.
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr
											? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY
											: ItemStack.EMPTY)
											.copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3-7 are consumed here, while slot 2 is emptied above only when kept.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 70 progress without the mid-refinement materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// The damage and the hunpo reset match a failed roll: zhuanshu times 10
					// damage, then hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// The loop hands back full copies of slots 10 to 17 and clears each slot right
					// after copying it, with the same effect as the eight separate blocks in the
					// failed roll.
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
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are cleared last to end the run, so the next
						// call stops at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist,
	 * so a missing objective and a zero score both read as "flag not set" to callers.
	 * getOrCreatePlayerScore adds an entry for the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
	 * 0 for a non-player, another menu type or an empty slot. An index outside the slot list
	 * throws from the list's get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}

/*
 * Runs one step of a timed refinement for a player. It keeps its state in the player's attached
 * variables, in a scoreboard objective used as a midway-material flag, and in the slots of the
 * player's open mod menu. While LianGu is set, each call applies a short effect and counts up
 * lg_ke; under recipe 42 that counter feeds the progress value LianGuJinDu. A mid-run check
 * consumes exact extra materials and sets the flag. Reaching 70 without the flag fails the run,
 * and reaching 100 with it rolls for one BAI_YU_GU item or for a damage and hunpo penalty. The two
 * private helpers read the flag score and slot counts used by these checks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields of its own; every value read or written lives in the entity's PLAYER_VARIABLES
 * data, the level's scoreboard or the currently open container menu, so the outcome depends on
 * which menu the player has open when execute runs.
 */
public class BaiYuGuWanChengProcedure {
	/**
	 * Checks run in a fixed order within one call: the counter and progress update, the completion
	 * at 100, the midway material check, then the failure at 70. Because the 100 block resets
	 * progress to 0 before the later checks, neither of them can fire in the same call after
	 * completion. Every variable write re-fetches the data object, changes one field and calls
	 * markSyncDirty.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity changes nothing: no variable, slot or score is touched.
		if (entity == null)
			return;
		// LianGu is the run-active switch: while it is false this method does nothing, and the
		// ending paths below set it back to false (always at 100, and at 70 only on the
		// missing-flag failure).
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is applied only on the server and lasts 10 ticks at amplifier 0, so it
			// stays on only while calls keep refreshing it within that window; the two false flags
			// make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is a raw call counter: it rises on every active call, even when GuFang is
				// not 42, and only the threshold check below resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe 42 advances progress. With any other GuFang value the run stays active,
			// keeps the effect and grows lg_ke, but no completion or failure check is ever
			// reached.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 42) {
				// one progress point each time lg_ke reaches 30
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// The counter is cleared before progress is raised, so each threshold
						// crossing yields exactly one progress point and the count starts over
						// from 0.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// LianGuJinDu climbs by one per crossing, so reaching 100 takes 100
						// crossings; the checks at 50–70, at 70 and at 100 all compare against
						// this value.
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// This test runs right after the increment, so the call that moves progress from
				// 99 to 100 also ends the run. When the flag score is not 1 here, the state is
				// reset with no roll, product, damage or message.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// Progress, recipe and LianGu are all reset before the outcome is decided,
						// so success and failure both leave the run ended even when the later slot
						// steps find no matching menu.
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
					// the final roll only happens when extra material was added midway
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.8 plus 0.002 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, 10 and 5 give 0.8 + 0.02 + 0.05 = 0.87.
						// A total of 1.0 or more, such as LianGuChengGongLv at 20, always
						// succeeds, since Math.random() stays below 1.
						if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// A stack in menu slot 0 that carries veldenia:ben_ming_gu at any
							// level is removed before the product is placed. A non-player or
							// another menu type reads as the empty stack and leaves the slot
							// alone. getOrThrow throws if that enchantment key is not in the
							// registry.
							if (((entity instanceof Player _plr
									? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									// broadcastChanges pushes the slot writes to the client; each
									// group of slot writes in this method ends with one.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy();
								// A fresh stack of the registered item with count 1, so each
								// success yields exactly one product.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The result goes to chat rather than the action bar (false) and is
							// sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later runs by 0.004 through the formula above.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Setting the flag back to 0 lets the next run's midway check fire
								// again; if the scoreboard lacks the objective, it is first
								// created as a dummy integer objective.
								String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stored materials in slots 10–17 are consumed by
							// emptying them, not returned.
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
							// failure: return the stored materials and punish the player
							if (entity instanceof Player _player) {
								// The anonymous helper yields a menu slot's stack, or the empty
								// stack when the menu does not match. Copying it gives the player
								// a separate stack, while the original stays in its slot until the
								// clearing pass below.
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(10)).copy();
								// The count is read again from the same slot, so the returned copy
								// matches the slot's current amount; the same pattern repeats for
								// slots 11 through 16.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								// giveItemToPlayer adds the stack to the player's inventory and
								// drops into the world whatever does not fit.
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(11)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(12)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(13)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(14)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(15)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(16)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after their contents were handed back;
							// emptying them first would make the copies above empty.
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
							// The failure damage scales with zhuanshu: generic damage of zhuanshu
							// × 10, so zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from the maximum instead of being reduced from its
								// current value: with zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever hunpo was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
										- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared here as on success, so a failed run also
								// lets the midway check fire in the next run.
								String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress the extra materials (10 emeralds, 10 diamonds) can be added
				if (getEntityScore("中途加材料", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.EMERALD
								&& getAmountInGUISlot(entity, 3) == 10)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.DIAMOND
										&& getAmountInGUISlot(entity, 4) == 10)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0
								&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0))) {
					{
						// This block runs before the check for 70 in the same call. Adding the
						// materials at exactly 70 therefore sets the flag in time to avoid the
						// failure. The counts must be exact: 11 emeralds or 9 diamonds do not
						// match, and slots 5 to 7 must be empty.
						String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Writing 1 also makes this block's own score test fail on later calls, so
						// the materials are taken only once per run even while progress stays
						// within 50–70.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// keep enchanted items by moving them into the storage slots
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						// Each of slots 2 to 7 whose stack carries either the ben_ming_gu or the
						// lian_gu_shi_bao_liu enchantment is kept by copying it into the slot ten
						// higher (2→12 up to 7→17), overwriting what that storage slot held.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(2)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							// Only slot 2 is emptied inside its own branch; a slot-2 stack without
							// either enchantment stays where it is, since the final clearing pass
							// covers slots 3 to 7 only.
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						// Slot 3 must hold exactly 10 emeralds to get here, so it is copied to
						// slot 13 only when those emeralds carry one of the two enchantments; the
						// emeralds themselves are removed in the pass at the end.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(3)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						// Likewise, slot 4's ten diamonds go to slot 14 only when they are
						// enchanted; the diamonds are removed at the end either way.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(4)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(5)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(6)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(7)).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 17 is handed over as a copy right after the slot-7 step may have filled
					// it, so a kept slot-7 stack reaches the inventory at once. This branch tests
					// only for a Player; the helper returns the empty stack when the menu type
					// does not match.
					if (entity instanceof Player _player) {
						ItemStack _setstack = (new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(17)).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 17));
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Slots 3 to 7 are consumed here, including the emeralds and diamonds just
					// checked. Slot 2 is emptied above when it was moved to slot 12.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// reaching 70 without the extra materials fails the refinement
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This failure path leaves the input slots untouched, and the stacks kept
					// in slots 10–17 go back to the player. Unlike the failure at 100, it
					// also resets progress, recipe and LianGu itself.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						// This is the same penalty as the failure at 100: hunpo becomes
						// zuida_hunpo minus zhuanshu × 10.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
								- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Slots 10 to 17 are processed in order; each stack is copied to the
						// player before its slot is emptied, and the menu is synced once after the
						// loop.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is cleared as in the other ending paths, so a fresh run starts
						// with the midway check open.
						String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// After these resets LianGu is false, so the next call returns at the gate
						// and this method cannot restart the run by itself.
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
	 * Reads the entity's score in the named objective, keyed by its scoreboard name, and returns 0
	 * when the objective does not exist. When it exists, getOrCreatePlayerScore adds a zero entry
	 * for a holder that had none, so a read can create a score row.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack size in the given slot of the player's open mod menu. It returns 0 for a
	 * non-player, for another menu type or for a null stack, and an empty slot also gives 0
	 * through its count. The midway check relies on that 0 to require slots 5 to 7 to be empty.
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

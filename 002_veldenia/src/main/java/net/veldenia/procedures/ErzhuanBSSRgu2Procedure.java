/*
 * Each call runs one step of a gu-refining run. All run state lives in the player's
 * PLAYER_VARIABLES attachment (the LianGu flag, the GuFang recipe id, the lg_ke counter and the
 * LianGuJinDu progress) and in the player's score on the "中途加材料" objective. While LianGu is set,
 * every call raises lg_ke, and for recipe 322 every 30 calls become one point of progress. Between
 * progress 50 and 70 the player must load an exact set of materials into the open menu, which sets
 * the score to 1. Reaching 70 without that score fails the run, and reaching 100 with it rolls for
 * success or failure.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Drives one refining run for recipe 322 from the player's data attachment, the scoreboard
 * objective "中途加材料" and the open VeldeniaModMenus.MenuAccessor menu. Slot 0 holds the base gu,
 * slots 2 to 7 the materials, slot 9 the output, and slots 10 to 17 the kept-aside items.
 */
public class ErzhuanBSSRgu2Procedure {
	/**
	 * The three checks after the counter update run in a fixed order within one call: completion
	 * at 100, then the mid-run addition window, then the progress-70 failure. Completion resets
	 * progress to 0 in the same call, so the two later checks then see 0 and do nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment is read.
		if (entity == null)
			return;
		// Nothing happens unless the refining flag is set. The completion branch and the
		// progress-70 branch both clear it, so once a run ends, later calls stop advancing.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// Re-applies LIAN_GU_ZHONG for 10 ticks at amplifier 0 on each server-side call, with
			// both boolean flags false. The effect stays active only while calls keep arriving.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and grows on every call while LianGu is set, even when GuFang
				// is not 322. Only the recipe-322 branch below resets it.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// All remaining logic belongs to recipe 322. Any other GuFang value only gets the
			// effect and the counter update above.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 322) {
				// every 30 ticks of refining advances the progress by one
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. For example, the call that
						// raises lg_ke from 29 to 30 resets it to 0 and adds one progress point,
						// so progress 100 takes 3000 calls.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress is a double compared with ==, which works because it only moves in
				// whole steps of 1 from 0. The check runs on every call but fires once per run,
				// because its block sets progress back to 0.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						// Progress, recipe and flag are cleared before the outcome is decided, so
						// the run ends here whatever happens next.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Only a run whose addition set the score to 1 rolls for an outcome. Otherwise
					// the reset above is the whole result: no product, message or penalty.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// Success chance is 0.8, plus 0.002 per liupai_liandao point, plus 0.01
						// per LianGuChengGongLv point. For example, 50 and 5 give 0.8 + 0.1 + 0.05
						// = 0.95. Any total of 1 or more always succeeds, since Math.random() is
						// below 1.
						if (Math.random() < 0.8 + 0.002 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 0.01 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) {
							// The base gu in slot 0 is emptied only when it carries
							// veldenia:ben_ming_gu; any other item stays in slot 0. The
							// enchantment lookup uses getOrThrow, so an unregistered key throws
							// instead of reading as level 0.
							if (((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_SHOU_SHI_ROU_GU.get()).copy();
								// The count is forced to 1, so a success yields exactly one
								// BAI_SHOU_SHI_ROU_GU.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The client-side guard means only the server copy of the player sends
							// the message.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises later
								// success chances by 0.004.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Setting the score back to 0 re-arms the mid-run addition check
								// for the next run. If the objective does not exist yet, it is
								// first created as a dummy integer objective, so the set always
								// has an objective to write to.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success empties the keep-aside slots 10 to 17 directly, whereas the
							// failed-roll branch first gives their contents to the player.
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
							// failure: return the stashed materials to the player
							if (entity instanceof Player _player) {
								// Each keep-aside slot is copied, its count is re-read through
								// getAmountInGUISlot, and the copy is handed to the player. The
								// eight slots are emptied only after all eight gives, so no slot
								// is cleared before its stack has been handed over.
								ItemStack _setstack = (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu107 ? _menu107.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu110 ? _menu110.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu113 ? _menu113.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu116 ? _menu116.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu119 ? _menu119.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu122 ? _menu122.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125 ? _menu125.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu128 ? _menu128.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The clearing comes after the eight gives above. Reversing the order
							// would copy empty stacks.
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
							// A failed roll deals generic damage of 10 per zhuanshu point; for
							// example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
							{
								// hunpo is set from the maximum zuida_hunpo, not reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever it held before.
								double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// This is the same score reset as on the success path, so a later
								// run must perform the addition again.
								final String _objName = "中途加材料";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// mid-refining addition: the extra materials must be in slots 3-6 while progress is between 50 and 70
				if ((getEntityScore("中途加材料", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) && (((((entity instanceof Player _plr43 && _plr43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu170
						? _menu170.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get() && getAmountInGUISlot(entity, 3) == 10)
						&& (((entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu174 ? _menu174.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.BAISHOUWANGHUROU.get() && getAmountInGUISlot(entity, 4) == 5)
						&& (((entity instanceof Player _plr51 && _plr51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu178 ? _menu178.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.BAISHOUWANGLINGROU.get() && getAmountInGUISlot(entity, 5) == 5)
						&& (((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu182 ? _menu182.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu182 ? _menu182.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) == true)) {
					{
						// This block is reached only when the score is not yet 1 and progress is
						// within 50 to 70 inclusive. Slot 3 must hold exactly 10
						// GU_CAI_CHAN_CHU_SHI, and slots 4 and 5 exactly 5 each of
						// BAISHOUWANGHUROU and BAISHOUWANGLINGROU. Slots 6 and 7 must be empty. A
						// count of 11 or 4 in any checked slot does not match.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						// Score 1 marks the addition as done. It keeps this block from running
						// again in the same run and spares the run from the progress-70 failure.
						// That holds even when the addition happens at exactly 70, because this
						// block runs before that check in the same call.
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// enchanted gu in slots 2-7 are kept aside in slots 12-17
					if (((((entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu190 ? _menu190.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plr68 && _plr68.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu195 ? _menu195.getSlots().get(2).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
						// Each material slot n from 2 to 7 is copied, with its exact count, into
						// keep-aside slot n + 10 when it carries veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu. Unenchanted items in slots 3 to 7 are
						// simply cleared below, while an unenchanted item in slot 2 stays where it
						// is.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr72 && _plr72.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu201 ? _menu201.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menu.getSlots().get(12).set(_setstack);
							// Slot 2 is emptied right after its copy, because the later clearing
							// block covers only slots 3 to 7.
							_menu.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu205 ? _menu205.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plr83 && _plr83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu210 ? _menu210.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr85 && _plr85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu214 ? _menu214.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Writing into slot 13 replaces whatever it held; the same holds for
							// each keep-aside target from 12 to 17.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// This is the same enchantment test as for slots 2 and 3, applied to slot 4,
					// with slot 14 as the target.
					if (((((entity instanceof Player _plr91 && _plr91.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu218 ? _menu218.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plr96 && _plr96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu223 ? _menu223.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr98 && _plr98.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu227 ? _menu227.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _plr104 && _plr104.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu231 ? _menu231.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plr109 && _plr109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu236 ? _menu236.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr111 && _plr111.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu240 ? _menu240.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slot 6 must be empty for this block to run at all, so this copy carries an
					// empty stack with count 0.
					if (((((entity instanceof Player _plr117 && _plr117.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu244 ? _menu244.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plr122 && _plr122.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu249 ? _menu249.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu253 ? _menu253.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Like slot 6, slot 7 must be empty to get here, so this test sees an empty
					// stack.
					if (((((entity instanceof Player _plr130 && _plr130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu257 ? _menu257.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| ((((entity instanceof Player _plr135 && _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu262 ? _menu262.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plr137 && _plr137.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu266 ? _menu266.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 are emptied only after the enchanted ones have been copied into
					// 13 to 17. Clearing them first would lose those items. Slot 2 is emptied
					// above when it was moved to slot 12.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// missing the mid-refining addition by progress 70 fails the refinement
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This fires once per run, because it resets progress to 0 below, and a run
					// already marked with score 1 never enters it. Damage and the hunpo reset
					// follow the same rule as a failed roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu));
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - 10 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failed-roll branch, each keep-aside slot from 10 to 17 is given
					// and then cleared in one pass. Copying comes before clearing, so the stack
					// handed over is intact.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset so the next run starts with the addition not yet
						// done.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, recipe and flag ends the run, so the completion check
						// at 100 can never follow this failure.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the entity's score on the named objective, keyed by its scoreboard name. A missing
	 * objective reads as 0, so before the first set the addition counts as not done.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		// Callers treat 0 as "no addition", the same as an explicit score of 0.
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu. It returns 0 when
	 * the entity is not a player or the open menu is of another type, and an empty stack also
	 * counts 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr) {
			if (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// An index beyond the menu's slot list throws from List.get rather than returning
				// 0.
				ItemStack _stk = _menu.getSlots().get(sltid).getItem();
				// A null stack also falls through to the 0 below.
				if (_stk != null)
					return _stk.getCount();
			}
		}
		return 0;
	}
}

/*
 * Advances a timed refinement kept in the entity's PLAYER_VARIABLES data and settles it against
 * fixed slots of the player's open menu. While LianGu is set, each call renews a short effect and
 * bumps lg_ke. When GuFang is 242, lg_ke is turned into LianGuJinDu progress. Between 50 and 70
 * progress the player must supply set materials, and a scoreboard objective read by getEntityScore
 * records that step; without it, progress 70 fails. At 100 a random roll, raised by liupai_liandao
 * and LianGuChengGongLv, either places the product or returns the kept stacks and deals damage.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members: execute is the entry point, and the two private helpers read a score
 * and a slot count for it.
 */
public class SongzhenguwanchengProcedure {
	/**
	 * Works only on shared state: the entity's PLAYER_VARIABLES attachment, the level scoreboard
	 * and the player's containerMenu. Each change to the variables reads the attachment again and
	 * ends with markSyncDirty, and each menu edit ends with broadcastChanges. An entity that is
	 * not a Player still gets variable updates and damage, but every slot step is skipped because
	 * the menu checks need a Player.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no data or scoreboard name, so nothing runs.
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, with ambient and particles both off, and
			// is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke goes up once per call while LianGu is set, whatever GuFang is. In the code
				// here it is cleared only by the GuFang 242 branch below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below applies only when GuFang equals 242. For other values lg_ke keeps
			// rising, but LianGuJinDu never advances here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 242) {
				// When lg_ke divided by 20 reaches 1.5, lg_ke returns to 0 and LianGuJinDu gains
				// one. Progress therefore moves one step per fixed number of calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At exactly 100 the run ends. The flags are cleared first, so the mid-way and
				// equals-70 checks later in this same call see progress 0 and skip.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The run rolls for success only if the mid-way step set the score to 1.
					// Otherwise the reset above is the only effect at 100: no item, no damage and
					// no message.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao, plus 0.01 per
						// LianGuChengGongLv, compared against Math.random in [0, 1). For example,
						// 50 and 5 give 0.8 + 0.1 + 0.05 = 0.95, a 95 percent chance. Any sum of
						// 1.0 or more always succeeds.
						if (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01 > Math.random()) {
							// On success, an item in slot 0 that carries the ben_ming_gu
							// enchantment is removed. An item in slot 0 without that enchantment
							// stays.
							if ((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
									_mat.getSlots().get(0).set(ItemStack.EMPTY);
									// broadcastChanges pushes the slot edit to the client before
									// the product is placed.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mat.getSlots().get(9).getItem().isEmpty())
									_mat.getSlots().get(9).set(new ItemStack(VeldeniaModItems.SONGZHENGU.get()).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.SONGZHENGU.get()).copy());
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server, and as a chat line rather
							// than the action bar, because the second argument is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 2, which adds 0.004 to the
								// chance of every later roll.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// Setting the score back to 0, after creating the objective if it
								// is absent, means the next run must pass the mid-way step again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10 to 17 are cleared and not
							// returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								_mat.getSlots().get(10).set(ItemStack.EMPTY);
								_mat.getSlots().get(11).set(ItemStack.EMPTY);
								_mat.getSlots().get(12).set(ItemStack.EMPTY);
								_mat.getSlots().get(13).set(ItemStack.EMPTY);
								_mat.getSlots().get(14).set(ItemStack.EMPTY);
								_mat.getSlots().get(15).set(ItemStack.EMPTY);
								_mat.getSlots().get(16).set(ItemStack.EMPTY);
								_mat.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10 to 17 is copied and handed to the
							// player, with the count read back from the same slot.
							// giveItemToPlayer places what fits in the inventory and drops the
							// rest near the player.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(10).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(11).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(12).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(13).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(14).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(15).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(16).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
										? _mat.getSlots().get(17).getItem()
										: ItemStack.EMPTY))
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after every copy has been given, so each
							// returned stack exists once.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
								_mat.getSlots().get(10).set(ItemStack.EMPTY);
								_mat.getSlots().get(11).set(ItemStack.EMPTY);
								_mat.getSlots().get(12).set(ItemStack.EMPTY);
								_mat.getSlots().get(13).set(ItemStack.EMPTY);
								_mat.getSlots().get(14).set(ItemStack.EMPTY);
								_mat.getSlots().get(15).set(ItemStack.EMPTY);
								_mat.getSlots().get(16).set(ItemStack.EMPTY);
								_mat.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage scales with zhuanshu: with zhuanshu 3 the entity
							// takes 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
							{
								// hunpo is set, not reduced: it becomes zuida_hunpo minus 10 per
								// zhuanshu. For example, zuida_hunpo 100 and zhuanshu 3 give 70,
								// whatever hunpo was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
										- 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score also returns to 0 on failure, so a failed run leaves
								// no mid-way mark for the next one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
											ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The mid-way step is accepted only while progress is between 50 and 70 inclusive.
				// Slot 3 must hold exactly 50 GUCAIYUANSHI, slot 4 exactly 1 CHOU_PI_FEI_CHONG,
				// and slots 5 to 7 must be empty. The != 1 guard keeps it from running twice.
				// This block runs before the equals-70 check below, so materials placed by the
				// time progress reaches 70 still avoid failure.
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat
								? _mat.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
						&& getAmountInGUISlot(entity, 3) == 50
						&& ((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG.get()
						&& getAmountInGUISlot(entity, 4) == 1
						&& ((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& ((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& ((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) {
					{
						// Setting the score to 1 stops this step from running again. It also lets
						// the run get past progress 70 and roll at 100.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Each of slots 2 to 7 is checked for either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment. A match is copied, with its count, to the
					// slot ten higher, so slot 2 goes to 12 and slot 7 to 17. Unmatched items are
					// not kept anywhere.
					if (((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
									? _mat.getSlots().get(2).getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
							ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu)
									? _srcMenu.getSlots().get(2).getItem()
									: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_mat.getSlots().get(12).set(_setstack);
							_mat.getSlots().get(2).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The slot 3 stack is kept in slot 13 only if it carries one of the two
					// enchantments. Slot 3 itself is emptied with the other materials below in
					// either case.
					if (((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
									? _mat.getSlots().get(3).getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
							ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu)
									? _srcMenu.getSlots().get(3).getItem()
									: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mat.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
									? _mat.getSlots().get(4).getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
							ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu)
									? _srcMenu.getSlots().get(4).getItem()
									: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mat.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
									? _mat.getSlots().get(5).getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
							ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu)
									? _srcMenu.getSlots().get(5).getItem()
									: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mat.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
									? _mat.getSlots().get(6).getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
							ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu)
									? _srcMenu.getSlots().get(6).getItem()
									: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mat.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY))
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat)
									? _mat.getSlots().get(7).getItem()
									: ItemStack.EMPTY))
											.getEnchantmentLevel(
													world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
															.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
							ItemStack _setstack = (((entity instanceof Player _st && _st.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu)
									? _srcMenu.getSlots().get(7).getItem()
									: ItemStack.EMPTY))
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mat.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 to 7 are consumed. Slot 2 is emptied above when moved, so only its
					// preserved copy in slot 12 is affected by later success or failure.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
						_mat.getSlots().get(3).set(ItemStack.EMPTY);
						_mat.getSlots().get(4).set(ItemStack.EMPTY);
						_mat.getSlots().get(5).set(ItemStack.EMPTY);
						_mat.getSlots().get(6).set(ItemStack.EMPTY);
						_mat.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching progress 70 without the mid-way score fails the refinement. The effect
				// matches a failure at 100, and likewise the stacks kept in slots 10 to 17 go
				// back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) (10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
								- 10 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the failure at 100, this loop copies each stack whole with the count
					// it already has. It empties each slot right after that slot's copy is given.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score returns to 0 here as well, so a later run starts without the
						// mid-way mark.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
									ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops the whole procedure on later calls until something
						// sets it again. Setting GuFang to 0 also keeps the progress branch from
						// running.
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
	 * Returns the entity's value in the named objective, keyed by its scoreboard name. If the
	 * objective does not exist it returns 0 without creating it, and callers treat that as the
	 * mid-way step not being done. If the objective exists but the entity has no entry,
	 * getOrCreatePlayerScore adds one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 when the entity is not a Player
	 * or its open menu is not a MenuAccessor. Empty slots also give 0, which the mid-way check
	 * relies on for slots 5 to 7. An index outside the menu's slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
